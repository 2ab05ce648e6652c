/*
 * Holds SDK state: the consent flag persists in the "sdk_data" preferences, while the current Mi
 * order id lives only in a static field and is lost when the process ends.
 */
package com.brilerix.fxcenter.core.sdk;

import android.content.Context;
import android.content.SharedPreferences;

public class SDKData {
    private static String currentMPayOrder;

    /**
     * Requires SDKApplication.onCreate to have run, since getInstance is null before that.
     */
    private static SharedPreferences sp() {
        return SDKApplication.getInstance().getSharedPreferences("sdk_data", Context.MODE_PRIVATE);
    }

    public static int getIsAgreeDone() {
        // Gives 0 when the flag has never been stored, as on a first launch.
        return sp().getInt("isAgreeDone", 0);
    }

    public static void setIsAgreeDone(int isAgreeDone) {
        // apply writes to disk in the background, but later reads see the new value at once.
        sp().edit().putInt("isAgreeDone", isAgreeDone).apply();
    }

    public static String getCurrentMPayOrder() {
        return currentMPayOrder;
    }

    public static void setCurrentMPayOrder(String orderId) {
        currentMPayOrder = orderId;
    }
}
