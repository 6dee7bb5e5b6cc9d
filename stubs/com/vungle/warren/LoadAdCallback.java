package com.vungle.warren;

import com.vungle.warren.error.VungleException;

/** Stand-in for the Vungle SDK (stubs/, named in the README): how a load ended. */
public interface LoadAdCallback {
    void onAdLoad(String id);

    void onError(String id, VungleException exception);
}
