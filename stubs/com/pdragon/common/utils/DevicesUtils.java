package com.pdragon.common.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/** Stand-in for the maker's core SDK (stubs/, named in the README): device facts. */
public class DevicesUtils {
    /** "cn" for a Chinese device, else the language code. */
    public static String getCurrentLanguage(Context ctx) {
        String language = ctx.getResources().getConfiguration().getLocales().get(0).getLanguage();
        return "zh".equals(language) ? "cn" : language;
    }

    public static boolean isNetworkAvailable(Context ctx) {
        NetworkInfo info = ((ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
