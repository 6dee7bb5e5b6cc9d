package com.pdragon.common;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;

import com.pdragon.common.onlineconfig.DBTOnlineConfigAgent;
import com.pdragon.common.utils.DBTLogger;

/** Stand-in for the maker's core SDK (stubs/, named in the README): helpers for the game's activity. */
public class BaseActivityHelper {
    public static void initGameStatic(Activity act) {
        DBTLogger.LogD("BaseActivityHelper", "initGameStatic " + act.getClass().getSimpleName());
    }

    public static String getOnlineConfigParams(String key) {
        return DBTOnlineConfigAgent.getConfigParams(key);
    }

    public static boolean isPortrait(Context ctx) {
        return ctx.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }
}
