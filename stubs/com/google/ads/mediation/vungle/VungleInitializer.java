package com.google.ads.mediation.vungle;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.ads.AdError;
import com.vungle.warren.Vungle;

/** Stand-in for Google's Vungle mediation adapter (stubs/, named in the README): initialises Vungle once; an empty app id fails. */
public class VungleInitializer {
    private static final VungleInitializer instance = new VungleInitializer();

    public interface VungleInitializationListener {
        void onInitializeSuccess();

        void onInitializeError(AdError error);
    }

    public static VungleInitializer getInstance() {
        return instance;
    }

    public void initialize(String appId, Context context, VungleInitializationListener listener) {
        if (TextUtils.isEmpty(appId)) {
            listener.onInitializeError(new AdError(101, "Missing or invalid App ID.", VungleMediationAdapter.ERROR_DOMAIN));
            return;
        }
        if (!Vungle.isInitialized()) {
            Vungle.init(appId, context);
        }
        // Success follows Vungle.init at once; Google's initializer waits for Vungle's init
        // callback when it must initialise.
        listener.onInitializeSuccess();
    }
}
