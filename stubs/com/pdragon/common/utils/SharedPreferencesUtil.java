package com.pdragon.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

/** Stand-in for the maker's core SDK (stubs/, named in the README): the SDK's one preferences file. */
public class SharedPreferencesUtil {
    private static final SharedPreferencesUtil instance = new SharedPreferencesUtil();

    public static SharedPreferencesUtil getInstance() {
        return instance;
    }

    private SharedPreferences prefs(Context ctx) {
        return ctx.getSharedPreferences("DBT_SDK", Context.MODE_PRIVATE);
    }

    public void setString(Context ctx, String key, String value) {
        prefs(ctx).edit().putString(key, value).apply();
    }

    public String getString(Context ctx, String key, String def) {
        return prefs(ctx).getString(key, def);
    }
}
