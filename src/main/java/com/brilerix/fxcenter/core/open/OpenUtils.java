/*
 * Sends a channel login to the SDK server and announces the outcome as an OLoginEv on the default
 * Bus. Callers learn the result from a subscriber, not from a return value.
 */
package com.brilerix.fxcenter.core.open;

import com.brilerix.fxcenter.core.http.JHResponse;
import com.brilerix.fxcenter.core.open.event.OLoginEv;
import com.brilerix.fxcenter.core.sdk.SDKApplication;
import com.brilerix.fxcenter.framework.xbus.Bus;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class OpenUtils {

    public static void loginToServer(String token, String uid, String name, String extJson) {
        // The path is appended straight to serverUrl, so the configured URL must already end where
        // "login" can follow.
        RequestParams params = new RequestParams(SDKApplication.getSdkConfig().getServerUrl() + "login");
        params.addBodyParameter("token", token);
        params.addBodyParameter("uid", uid);
        params.addBodyParameter("name", name);
        params.addBodyParameter("ext", extJson);
        // The post runs asynchronously, so this method returns before any event is posted.
        x.http().post(params, new Callback.CommonCallback<JHResponse>() {
            @Override
            public void onSuccess(JHResponse result) {
                // Server code 0 posts success with data, the server's data text. Any other code
                // posts that code and message; for example, an empty name gives code 1 with "name
                // is empty".
                Bus.getDefault().post(result.code == 0 ? OLoginEv.getSucc(result.data) : OLoginEv.getFail(result.code, result.msg));
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Transport or parse errors post code -1 with the exception's message, which can
                // be null.
                Bus.getDefault().post(OLoginEv.getFail(-1, ex.getMessage()));
            }

            // Cancellation posts no event at all.
            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }
}
