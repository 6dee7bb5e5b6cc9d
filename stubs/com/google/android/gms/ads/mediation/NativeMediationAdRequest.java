package com.google.android.gms.ads.mediation;

/** Stand-in for AdMob mediation, the host that loads the custom event (stubs/, named in the README): what the host asks a native custom event for. */
public interface NativeMediationAdRequest {
    boolean isUnifiedNativeAdRequested();
}
