/*
 * Shows a modal consent dialog that has a single agree button; tapping the button calls the
 * callback, which the caller uses to go on. setCancelable(false) stops back presses and outside
 * taps from closing it, and there is no decline button, so nothing proceeds until the user agrees.
 */
package com.brilerix.fxcenter.core.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

public class JHPrivacyDialog {

    public interface JHPrivacyCallBack {
        void toContinue();
    }

    public static void show(Activity act, final JHPrivacyCallBack callBack) {
        new AlertDialog.Builder(act)
                .setMessage("请阅读并同意隐私协议")
                .setCancelable(false)
                .setPositiveButton("同意", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callBack.toContinue();
                    }
                })
                .show();
    }
}
