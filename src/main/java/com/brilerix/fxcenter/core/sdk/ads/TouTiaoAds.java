/*
 * Implements IAds on top of AppLog and GameReportHelper. initAds sets up AppLog from an app id in
 * the map. Each event hook forwards login, register, role-creation and purchase events only while
 * doTT is true. doTT starts true and is cleared only when initAds finds no app id, so hooks called
 * before initAds still report. getPkg prefers the channel read by HumeSDK and falls back to the
 * configured pkg id.
 */
package com.brilerix.fxcenter.core.sdk.ads;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.bytedance.applog.AppLog;
import com.bytedance.applog.ILogger;
import com.bytedance.applog.InitConfig;
import com.bytedance.applog.game.GameReportHelper;
import com.bytedance.hume.readapk.HumeSDK;
import com.brilerix.fxcenter.core.sdk.SDKApplication;
import com.brilerix.fxcenter.pack.PackLogger;
import com.brilerix.fxcenter.pack.PackUtils;
import com.brilerix.fxcenter.pack.StringDecoder;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

class TouTiaoAds implements IAds {
    public TouTiaoAds() {
    }

    /**
     * Gates every reporting hook. initAds clears it when no app id is configured, and nothing sets
     * it back to true.
     */
    private boolean doTT = true;
    private boolean isInit = false;

    @Override
    public String getPkg(Context context) {
        // A null or empty HumeSDK channel falls back to the SDK config's pkg id. Otherwise one
        // decoded substring is removed and the rest is parsed as JSON to read a decoded key. If
        // the text is not valid JSON, or the key is absent, the stripped channel string itself is
        // returned.
        String pkg = HumeSDK.getChannel(context);
        if (!TextUtils.isEmpty(pkg)) {
            pkg = pkg.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(pkg);
                return jsonObject.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } catch (JSONException e) {
                e.printStackTrace();
                return pkg;
            }
        } else {
            return SDKApplication.getSdkConfig().getPkgId();
        }
    }

    @Override
    public void initAds(Context context, String pkgId, String cVer, String gver, Map<String, String> map, boolean isDebugMode) {
        Log.d(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        String app_id = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!TextUtils.isEmpty(app_id)) {
            Log.d(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            InitConfig config = new InitConfig(app_id, pkgId);
            config.setUriConfig(0);
            config.setEnablePlay(true);
            config.setAutoTrackEnabled(true);
            // Debug mode turns on AppLog logging through a logger that prefixes each message with
            // a decoded string, and sends data without encryption or compression. Release mode
            // turns logging off and enables both.
            if (isDebugMode) {
                config.setLogEnable(true);
                config.setLogger(new ILogger() {
                    @Override
                    public void log(String s, Throwable throwable) {
                        Log.d(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
                    }
                });
                AppLog.setEncryptAndCompress(false);
            } else {
                config.setLogEnable(false);
                AppLog.setEncryptAndCompress(true);
            }
            AppLog.init(context, config, PackUtils.getConfig());
        } else {
            Log.d(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Without an app id, AppLog is never initialised, and clearing doTT stops every later
            // hook from calling GameReportHelper.
            doTT = false;
        }
    }

    @Override
    public void onEvLogin(Activity act, String s, String method) {
        if (doTT) {
            GameReportHelper.onEventLogin(method, true);
        }
    }

    @Override
    public void onEvActive(Activity act) {

    }

    @Override
    public void onEvPause(Activity act) {
        Log.d(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onEvPay(Activity activity, String orderId, String name, String code, String fee) {
        if (doTT) {
            try {
                // Keeps the fee text before the first index of a decoded string and parses it as
                // an int. If that string is not found, indexOf gives -1 and substring throws
                // StringIndexOutOfBoundsException, which this catch does not cover. A non-integer
                // prefix is caught, and nothing is reported.
                String ffee = fee.substring(0,fee.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{})));
                int rMb = Integer.parseInt(ffee);
                GameReportHelper.onEventPurchase(
                        name,
                        name,
                        ffee,
                        1,
                        code,
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        true,
                        rMb);
                // Only this variant logs the raw fee through PackLogger.
                PackLogger.log(StringDecoder.decode(new byte[]{}, new byte[]{}), fee);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onEvPayNoReport(Activity activity, String orderId, String name, String code, String fee) {
        if (doTT) {
            try {
                String ffee = fee.substring(0,fee.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{})));
                int rMb = Integer.parseInt(ffee);
                GameReportHelper.onEventPurchase(
                        name,
                        name,
                        ffee,
                        1,
                        code,
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        true,
                        rMb);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onEvRegister(Activity act, String method, String pkgId) {
        if (doTT) {
            GameReportHelper.onEventRegister(method, true);
            PackLogger.log(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        }
    }

    @Override
    public void onEvResume(Activity act) {

    }

    @Override
    public void onExit(Activity act) {

    }

    @Override
    public boolean overWritePkg() {
        return true;
    }

    @Override
    public void onRoleCreate(Activity activity, String roleId, String nickName) {
        if (doTT) {
            GameReportHelper.onEventCreateGameRole(roleId);
        }
    }

}
