/*
 * Creates the TouTiaoAds reporter and keeps the latest one; getAds is null before create, and each
 * create replaces the kept one.
 */
package com.brilerix.fxcenter.core.sdk.ads;

public class AdsManager {
    private static IAds ads;

    public static IAds create() {
        ads = new TouTiaoAds();
        return ads;
    }

    public static IAds getAds() {
        return ads;
    }
}
