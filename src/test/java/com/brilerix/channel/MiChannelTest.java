/*
 * Robolectric tests for the Xiaomi channel. Each test runs against a loopback SdkServer on
 * serverUrl's port and the MiCommplatform stub, and reads results from the OEvents it collects as
 * a Bus subscriber. The stubs keep static, shared state, so tearDown restores what the tests
 * change. idleUntil awaits asynchronous HTTP results by polling while draining the main looper.
 */
package com.brilerix.channel;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;

import com.brilerix.fxcenter.core.open.event.*;
import com.brilerix.fxcenter.core.sdk.SDKApplication;
import com.brilerix.fxcenter.core.sdk.ads.AdsManager;
import com.brilerix.fxcenter.core.sdk.ads.IAds;
import com.brilerix.fxcenter.framework.xbus.Bus;
import com.brilerix.fxcenter.framework.xbus.Subscribe;
import com.brilerix.fxcenter.pack.StringDecoder;
import com.bytedance.applog.AppLog;
import com.bytedance.applog.game.GameReportHelper;
import com.bytedance.hume.readapk.HumeSDK;
import com.sun.net.httpserver.HttpServer;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.*;

import java.net.URI;
import java.util.*;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import sdkserver.SdkServer;

@RunWith(RobolectricTestRunner.class)
public class MiChannelTest {
    /**
     * setUp relies on SDKApplication.onCreate having run for this application, so getSdkConfig is
     * already filled.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Copy-on-write because events can be added while the test polls and removes them.
     */
    private final List<OEvent> events = new CopyOnWriteArrayList<>();
    private final MiCommplatform mi = MiCommplatform.getInstance();
    private HttpServer server;
    private MiSDK sdk;

    /**
     * Must be public for Bus's getMethods to find it; the OEvent parameter catches every event
     * type.
     */
    @Subscribe
    public void onEvent(OEvent event) {
        events.add(event);
    }

    @Before
    public void setUp() throws Exception {
        // Starts the fake server on the port taken from the configured serverUrl, so the SDK's
        // requests reach it.
        server = SdkServer.start(URI.create(SDKApplication.getSdkConfig().getServerUrl()).getPort());
        sdk = new MiSDK(SDKApplication.getSdkConfig());
        // Each test's fresh instance registers on the shared Bus and collects events into its own
        // list.
        Bus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        server.stop(0);
        // MiCommplatform is one shared instance, so its defaults are restored here for the next
        // test.
        mi.account = new MiAccountInfo("10001", "session-10001", "player");
        mi.loginCode = 0;
        mi.payCode = -18004;
        mi.lastReport = null;
        // The stub's event list is static and would otherwise carry over between tests.
        GameReportHelper.events.clear();
        HumeSDK.channel = null;
    }

    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // Polls up to 250 times with 20 ms sleeps, about 5 seconds, running queued main-thread
        // work each round, and then fails if the condition still does not hold.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Waits for an event, takes the oldest one, checks its class and its code (showing its message
     * on mismatch), and returns the message for further checks.
     */
    private String next(Class<? extends OEvent> type, int code) throws InterruptedException {
        idleUntil(() -> !events.isEmpty());
        OEvent event = events.remove(0);
        assertEquals(type, event.getClass());
        assertEquals(event.msg, code, event.code);
        return event.msg;
    }

    private SplashActivity launch() {
        // Starts from the app's launcher intent, so SplashActivity must be the launch activity in
        // the manifest.
        return Robolectric.buildActivity(SplashActivity.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup().get();
    }

    private void assertGameStarted(SplashActivity splash) {
        // The splash must start GameActivity next and finish itself.
        assertEquals("com.eldavo.rxdt.mi.GameActivity", shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    private void pay(String orderId) {
        // A mutable HashMap because pay takes a HashMap; "6.00" is expected to arrive as amount 6
        // in MiBuyInfo.
        sdk.pay(null, new HashMap<>(Map.of("payMoney", "6.00", "payMOrderId", orderId)));
    }

    @Test
    public void firstLaunchAsksConsentLaterLaunchesGoOn() {
        SplashActivity splash = launch();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNull(shadowOf(splash).getNextStartedActivity());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the click's queued main-thread work before the checks.
        ShadowLooper.idleMainLooper();
        assertGameStarted(splash);
        assertTrue(mi.userAgreed);
        assertGameStarted(launch());
    }

    @Test
    public void initAndExitPostSuccess() throws Exception {
        sdk.init(null);
        next(OInitEv.class, 0);
        sdk.exitGame(null);
        next(OExitEv.class, 0);
    }

    @Test
    public void loginPostsServersData() throws Exception {
        sdk.login(null);
        String data = next(OLoginEv.class, 0);
        // The server echoes the login form as data, so the stub account's uid 10001 appears in the
        // message.
        assertTrue(data, data.contains("\"uid\":\"10001\""));
    }

    @Test
    public void loginCancelledOrRefused() throws Exception {
        // A nonzero loginCode makes the stub pass no account; the SDK must then post code 102 with
        // the message checked below.
        mi.loginCode = -12;
        sdk.login(null);
        assertEquals("用户取消登录", next(OLoginEv.class, 102));
        mi.loginCode = 0;
        // An empty nickname reaches the server as an empty name field, which the server rejects
        // with code 1 and "name is empty".
        mi.account = new MiAccountInfo("10001", "session-10001", "");
        sdk.login(null);
        assertEquals("name is empty", next(OLoginEv.class, 1));
    }

    @Test
    public void unpaidPostsFailure() throws Exception {
        // The stub's default payCode is not 0, so this pay must post failure. The order id and
        // amount still reach MiBuyInfo, and no delivery report is made.
        pay("M-1");
        next(OPayEv.class, 1);
        assertEquals("M-1", mi.lastBuyInfo.cpOrderId);
        assertEquals(6, mi.lastBuyInfo.amount);
        assertNull(mi.lastReport);
        // A different nonzero pay result must also post failure.
        mi.payCode = -18003;
        pay("M-4");
        next(OPayEv.class, 1);
    }

    @Test
    public void paidReportsOrderDeliveredUnlessQueryFails() throws Exception {
        // payCode 0 posts success, then the order query to the server leads to a report with
        // delivery true.
        mi.payCode = 0;
        pay("M-2");
        next(OPayEv.class, 0);
        // The report follows the asynchronous order query, so the test waits for it.
        idleUntil(() -> mi.lastReport != null);
        assertEquals("M-2", mi.lastReport.cpOrderId);
        assertTrue(mi.lastReport.delivery);

        // With the server stopped the order query fails, so the report for M-3 must say not
        // delivered.
        server.stop(0);
        mi.lastReport = null;
        pay("M-3");
        idleUntil(() -> mi.lastReport != null);
        assertEquals("M-3", mi.lastReport.cpOrderId);
        assertFalse(mi.lastReport.delivery);
    }

    @Test
    public void adsReportOnlyWithAnAppId() {
        IAds started = AdsManager.getAds();
        IAds ads = AdsManager.create();
        // The map carries "10001" under the key that StringDecoder.decode returns, and AppLog must
        // end up with appId "10001".
        ads.initAds(app, "mi", "2", "1.0.2", Map.of(StringDecoder.decode(new byte[]{}, new byte[]{}), "10001"), false);
        assertEquals("10001", AppLog.config.appId);
        ads.onEvLogin(null, "mi", "mi_login");
        // onEvRegister takes the method first, so "mi_register" is the method in the expected
        // entry.
        ads.onEvRegister(null, "mi_register", "mi");
        ads.onRoleCreate(null, "role-1", "player");
        started.onEvLogin(null, "mi", "mi_login");
        assertEquals(Arrays.asList("login mi_login true", "register mi_register true", "role role-1"), GameReportHelper.events);
    }

    @Test
    public void adsPkgFromChannelElseConfig() {
        assertEquals("mi", AdsManager.getAds().getPkg(app));
        HumeSDK.channel = "tt_raw";
        assertEquals("tt_raw", AdsManager.getAds().getPkg(app));
    }
}
