/*
 * Shows a black full-screen splash that gates launch on privacy consent. If SDKData reports no
 * consent yet, JHPrivacyDialog is shown, and continuing from it records consent before moving on;
 * otherwise the splash moves on at once. Moving on tells MiCommplatform the user agreed, starts
 * the activity whose class name is read from the manifest meta-data key mainAct, and finishes the
 * splash.
 */
package com.brilerix.channel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.LinearLayout;

import com.brilerix.fxcenter.core.sdk.JHPrivacyDialog;
import com.brilerix.fxcenter.core.sdk.SDKData;
import com.xiaomi.gamecenter.sdk.MiCommplatform;

public class SplashActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout linearLayout = new LinearLayout(this);
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        linearLayout.setBackgroundColor(Color.BLACK);
        setContentView(linearLayout);
        // Any value other than 0 counts as agreed, so only a stored 0 brings up the dialog.
        if (SDKData.getIsAgreeDone() == 0) {
            //隐私协议
            JHPrivacyDialog.show(SplashActivity.this, new JHPrivacyDialog.JHPrivacyCallBack() {
                @Override
                public void toContinue() {
                    //同意后闪屏结束
                    SDKData.setIsAgreeDone(1);
                    onSplashStop();
                }
            });
        } else {
            //闪屏结束
            onSplashStop();
        }
    }

    public void onSplashStop() {
        // Both onCreate branches reach this call, so the Xiaomi SDK is told of consent on every
        // launch, not only the first.
        MiCommplatform.getInstance().onUserAgreed(this);
        String MAIN_ACTIVITY = getMetaDataValue(getApplicationContext(), "mainAct");
        Intent intent = new Intent();
        intent.setClassName(this.getPackageName(), MAIN_ACTIVITY);
        startActivity(intent);
        this.finish();
    }

    /**
     * Returns the toString of a manifest meta-data value for this package, so integer or boolean
     * values come back as text. Returns null when the package, the meta-data bundle or the key is
     * missing.
     */
    private String getMetaDataValue(Context context, String name) {
        Object value = null;
        PackageManager packageManager = context.getPackageManager();
        ApplicationInfo applicationInfo;
        try {
            applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (applicationInfo != null) {
                if (applicationInfo.metaData != null) {
                    value = applicationInfo.metaData.get(name);
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return value != null ? value.toString() : null;
    }

}
