package com.xiaomi.gamecenter.sdk;

import android.app.Activity;

import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;
import com.xiaomi.gamecenter.sdk.entry.MiReportOrder;

/** Stand-in for Xiaomi's game SDK: answers at once with results a caller may set; keeps what it is given. */
public class MiCommplatform {
    private static final MiCommplatform INSTANCE = new MiCommplatform();
    public int loginCode = 0;
    public MiAccountInfo account = new MiAccountInfo("10001", "session-10001", "player");
    public int payCode = -18004;
    public int exitCode = 10001;
    public boolean userAgreed;
    public MiBuyInfo lastBuyInfo;
    public MiReportOrder lastReport;

    public static MiCommplatform getInstance() {
        return INSTANCE;
    }

    public void onUserAgreed(Activity act) {
        userAgreed = true;
    }

    /**
     * This calls back at once on the caller's thread, while Xiaomi's SDK first shows its own login
     * screen.
     */
    public void miLogin(Activity act, OnLoginProcessListener listener) {
        listener.finishLoginProcess(loginCode, loginCode == 0 ? account : null);
    }

    public void miUniPay(Activity act, MiBuyInfo buyInfo, OnPayProcessListener listener) {
        lastBuyInfo = buyInfo;
        listener.finishPayProcess(payCode);
    }

    public void miReportOrder(MiReportOrder order) {
        lastReport = order;
    }

    public void miAppExit(Activity act, OnExitListner listener) {
        listener.onExit(exitCode);
    }
}
