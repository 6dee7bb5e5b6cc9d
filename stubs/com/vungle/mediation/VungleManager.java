package com.vungle.mediation;

import android.text.TextUtils;

/** Stand-in for Google's Vungle mediation adapter (stubs/, named in the README): the placement check. */
public class VungleManager {
    private static final VungleManager instance = new VungleManager();

    public static VungleManager getInstance() {
        return instance;
    }

    public boolean isValidPlacement(String placementId) {
        return !TextUtils.isEmpty(placementId);
    }
}
