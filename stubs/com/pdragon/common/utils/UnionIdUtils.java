package com.pdragon.common.utils;

import android.content.Context;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/** Stand-in for the maker's core SDK (stubs/, named in the README): the SDK id, bound to the app's package and app key. */
public class UnionIdUtils {
    private static final String KEY = "DBT_ID";

    public static void setDbtId(Context ctx, String appKey) {
        byte[] seed = (ctx.getPackageName() + ":" + appKey).getBytes(StandardCharsets.UTF_8);
        SharedPreferencesUtil.getInstance().setString(ctx, KEY, UUID.nameUUIDFromBytes(seed).toString());
    }

    public static String getDbtId(Context ctx) {
        return SharedPreferencesUtil.getInstance().getString(ctx, KEY, "");
    }
}
