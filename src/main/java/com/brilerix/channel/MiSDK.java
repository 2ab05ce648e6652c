/*
 * Bridges the Xiaomi MiCommplatform SDK to the OpenSDK contract, turning each platform callback
 * into an event posted on Bus. Login runs miLogin and, on success, passes the account's uid,
 * nickname and session id to OpenUtils.loginToServer. Pay stores the order id in SDKData before
 * calling miUniPay. A successful payment then starts a server query, and its outcome is reported
 * back to Xiaomi under that stored id. Exit posts an event and ends the process only when the
 * platform confirms it.
 */
package com.brilerix.channel;

import android.app.Activity;
import android.util.Log;

import com.brilerix.fxcenter.core.http.JHResponse;
import com.brilerix.fxcenter.core.http.params.MPayQueryParam;
import com.brilerix.fxcenter.core.open.OpenBean;
import com.brilerix.fxcenter.core.open.OpenSDK;
import com.brilerix.fxcenter.core.open.OpenUtils;
import com.brilerix.fxcenter.core.open.event.OExitEv;
import com.brilerix.fxcenter.core.open.event.OInitEv;
import com.brilerix.fxcenter.core.open.event.OLoginEv;
import com.brilerix.fxcenter.core.open.event.OPayEv;
import com.brilerix.fxcenter.core.sdk.SDKData;
import com.brilerix.fxcenter.framework.xbus.Bus;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnExitListner;
import com.xiaomi.gamecenter.sdk.OnLoginProcessListener;
import com.xiaomi.gamecenter.sdk.OnPayProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;
import com.xiaomi.gamecenter.sdk.entry.MiReportOrder;

import java.util.HashMap;

import org.xutils.common.Callback;
import org.xutils.x;
import org.json.JSONException;
import org.json.JSONObject;

public class MiSDK extends OpenSDK {
    private static final String TAG = "";

    public MiSDK(OpenBean configInfo) {
        super(configInfo);
    }

    @Override
    public void init(Activity act) {
        // Reports success at once without calling MiCommplatform, so anything waiting on OInitEv
        // goes ahead immediately.
        Bus.getDefault().post(OInitEv.getSucc());
    }

    @Override
    public void login(Activity act) {
        MiCommplatform.getInstance().miLogin(act, new OnLoginProcessListener() {
            @Override
            public void finishLoginProcess(int code, MiAccountInfo user) {
                // Only code 0 goes on to the server login. Every other code posts a failure with
                // the same code 102 and differs only in its message; for example, -102 or an
                // unknown -5 sends its own number as text.
                switch (code) {
                    case 0:// 登录成功
                        login2RSService(user);
                        break;
                    case -102:// 登录失败
                        Bus.getDefault().post(OLoginEv.getFail(102, "" + code));
                        break;
                    case -12:// 取消登录
                        Bus.getDefault().post(OLoginEv.getFail(102, "用户取消登录"));
                        break;
                    case -18006:// 登录操作正在进行中
                        Bus.getDefault().post(OLoginEv.getFail(102, "登录操作正在进行中"));
                        break;
                    default:
                        Bus.getDefault().post(OLoginEv.getFail(102, "" + code));
                        break;
                }
            }
        });
    }

    private void login2RSService(MiAccountInfo miAccountInfo) {
        // Fills puid, puname and ptoken from the account. A JSONException only prints a trace, and
        // the partly filled JSON is still sent.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("puid", miAccountInfo.getUid());
            jsonObject.put("puname", miAccountInfo.getNikename());
            jsonObject.put("ptoken", miAccountInfo.getSessionId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OpenUtils.loginToServer(miAccountInfo.getSessionId(), miAccountInfo.getUid(), miAccountInfo.getNikename(), jsonObject.toString());
    }

    @Override
    public void pay(Activity act, HashMap<String, String> payInfo) {
        MiBuyInfo miBuyInfo = new MiBuyInfo();
        String payMoney = payInfo.get("payMoney");
        // The cast truncates toward zero, so "12.9" gives an amount of 12. A missing payMoney
        // throws before anything is stored or paid.
        int amount = (int) Float.parseFloat(payMoney);
        // Must come before miUniPay, because miReportOrder reads the order id back from SDKData
        // rather than from payInfo.
        SDKData.setCurrentMPayOrder(payInfo.get("payMOrderId"));
        miBuyInfo.setCpOrderId(payInfo.get("payMOrderId"));
        miBuyInfo.setCpUserInfo(payInfo.get("payMOrderId"));//附加信息，回传给游戏服务器
        miBuyInfo.setAmount(amount); //支付总金额
        MiCommplatform.getInstance().miUniPay(act, miBuyInfo, new OnPayProcessListener() {
            @Override
            public void finishPayProcess(int code) {
                String msg;
                // Only 0 posts success and starts miReportOrder. A cancel sends an empty failure
                // message, -18006 sends a fixed text, and -18003 or any unknown code sends its
                // number as text.
                switch (code) {
                    case 0:// 支付成功
                        msg = "";
                        Bus.getDefault().post(OPayEv.getSucc(msg));
                        miReportOrder();
                        break;
                    case -18004:// 支付取消
                        msg = "";
                        Bus.getDefault().post(OPayEv.getFail(msg));
                        break;
                    case -18006:// 操作正在执行
                        msg = "操作正在执行";
                        Bus.getDefault().post(OPayEv.getFail(msg));
                        break;
                    case -18003:// 支付失败
                        Log.e("", "");
                        Bus.getDefault().post(OPayEv.getFail("" + code));
                        break;
                    default:
                        msg = "" + code;
                        Bus.getDefault().post(OPayEv.getFail(msg));
                        break;
                }
            }
        });
    }

    /**
     * Queries the payment server, then fills one MiReportOrder: delivery is true once result.data
     * parses as JSON and false on a request error, and onFinished sends the report to
     * MiCommplatform. A parse failure or a cancellation leaves those fields unset in the report
     * that onFinished sends.
     */
    private void miReportOrder() {
        final MiReportOrder miReportOrder = new MiReportOrder();
        MPayQueryParam param = new MPayQueryParam();
        x.http().post(param, new Callback.CommonCallback<JHResponse>() {
            @Override
            public void onSuccess(JHResponse result) {
                try {
                    new JSONObject(result.data);
                    miReportOrder.setCpOrderId(SDKData.getCurrentMPayOrder());//mCpOrderId:游戏厂商自己的订单号
                    miReportOrder.setDelivery(true);//已经成功发货
                    miReportOrder.setErrMsg("");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                miReportOrder.setCpOrderId(SDKData.getCurrentMPayOrder());//mCpOrderId:游戏厂商自己的订单号
                miReportOrder.setDelivery(false);//发货未成功
                miReportOrder.setErrMsg("");

            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                MiCommplatform.getInstance().miReportOrder(miReportOrder);
            }
        });
    }

    @Override
    public void exitGame(Activity act) {
        MiCommplatform.getInstance().miAppExit(act, new OnExitListner() {
            @Override
            public void onExit(int code) {
                // Any code other than 10001 posts nothing and leaves the game running. 10001 posts
                // success and then kills this app's own process.
                if (code == 10001) {// 退出游戏
                    Bus.getDefault().post(OExitEv.getSucc());
                    android.os.Process.killProcess(android.os.Process.myPid());
                }
            }
        });
    }
}
