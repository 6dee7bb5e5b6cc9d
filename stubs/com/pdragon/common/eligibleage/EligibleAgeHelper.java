package com.pdragon.common.eligibleage;

import android.app.Activity;

import com.pdragon.common.utils.CommonUtil;

/** Stand-in for the maker's core SDK (stubs/, named in the README): the eligible-age alert and the app's age level. */
public class EligibleAgeHelper {
    /** The app's age rating level; a constant here. */
    private static final int UNDER_AGE_LIMIT_LEVEL = 8;

    public static void showEligibleAgeAlert(Activity act) {
        CommonUtil.showPage(act, "Eligible age");
    }

    public static int getUnderAgeLimitLevelStatic() {
        return UNDER_AGE_LIMIT_LEVEL;
    }
}
