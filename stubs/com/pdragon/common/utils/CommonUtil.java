package com.pdragon.common.utils;

import android.app.Activity;
import android.app.AlertDialog;

/** Stand-in for the maker's core SDK (stubs/, named in the README): the interstitial switch, and the plain dialog that stands in for the maker's pages. */
public class CommonUtil {
    private static boolean allowShowInter = true;

    public static void setAllowShowInter(boolean allow) {
        allowShowInter = allow;
    }

    public static boolean isAllowShowInter() {
        return allowShowInter;
    }

    /** A dialog titled with the page that it stands in for. */
    public static void showPage(final Activity act, final String title) {
        DBTLogger.PublicLogD("show page: " + title);
        act.runOnUiThread(() -> new AlertDialog.Builder(act).setTitle(title).setPositiveButton("OK", null).show());
    }
}
