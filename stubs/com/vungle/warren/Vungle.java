package com.vungle.warren;

import android.content.Context;

import com.vungle.warren.error.VungleException;

import java.util.HashSet;
import java.util.Set;

/** Stand-in for the Vungle SDK (stubs/, named in the README): init, then each placement loads at once; loading before init fails. A loaded ad is handed out once. */
public class Vungle {
    private static Context appContext;
    private static final Set<String> loaded = new HashSet<>();

    /**
     * The app id is ignored and init takes effect at once here; the Vungle SDK takes a callback
     * and initializes asynchronously.
     */
    public static void init(String appId, Context context) {
        appContext = context.getApplicationContext();
    }

    public static boolean isInitialized() {
        return appContext != null;
    }

    public static void loadAd(String placementId, LoadAdCallback callback) {
        if (!isInitialized()) {
            callback.onError(placementId, new VungleException(VungleException.VUNGLE_NOT_INTIALIZED));
            return;
        }
        loaded.add(placementId);
        callback.onAdLoad(placementId);
    }

    /** The ad loaded for the placement, or null when none is. */
    public static VungleNativeAd getNativeAd(String placementId, AdConfig config, PlayAdCallback callback) {
        return loaded.remove(placementId) ? new VungleNativeAd(appContext, placementId, config, callback) : null;
    }
}
