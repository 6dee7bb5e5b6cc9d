/*
 * A process-wide holder for the most recently loaded Vungle native ad, so that a later request can
 * finish it before loading another.
 */
package com.vungle.mediation;

import com.vungle.warren.VungleNativeAd;

/**
 * 横幅单例
 */
public class VungleMrecHolder {

    private static VungleMrecHolder sInstance;

    public static synchronized VungleMrecHolder getInstance() {
        if (sInstance == null) {
            sInstance = new VungleMrecHolder();
        }

        return sInstance;
    }

    private VungleNativeAd vungleNativeAd;

    public void setVungleNativeAd(VungleNativeAd nativeAd) {
        this.vungleNativeAd = nativeAd;
    }

    public VungleNativeAd getVungleNativeAd() {
        return vungleNativeAd;
    }

    /**
     * Finishes display of the held ad but keeps the reference rather than clearing it.
     */
    public void destroyNativeAd() {
        if (vungleNativeAd != null) {
            vungleNativeAd.finishDisplayingAd();
        }
    }


}
