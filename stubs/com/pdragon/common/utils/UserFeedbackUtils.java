package com.pdragon.common.utils;

import android.app.Activity;

/** Stand-in for the maker's core SDK (stubs/, named in the README): the comment dialog. */
public class UserFeedbackUtils {
    public static void showComment(Activity act) {
        CommonUtil.showPage(act, "Rate the game");
    }
}
