package com.google.android.gms.ads.mediation.customevent;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.ads.mediation.NativeMediationAdRequest;

/** Stand-in for AdMob mediation, the host that loads the custom event (stubs/, named in the README): a native custom event, loaded by the host. */
public interface CustomEventNative {
    void requestNativeAd(Context context, CustomEventNativeListener listener, String serverParameter,
                         NativeMediationAdRequest mediationAdRequest, Bundle serverExtras);

    void onDestroy();

    void onPause();

    void onResume();
}
