package com.pdragon.ad;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.pdragon.common.UserAppHelper;
import com.pdragon.common.utils.TypeUtil;

/** Stand-in for the maker's core SDK (stubs/, named in the README): the app's SDK constants, read from the <meta-data> of its manifest. */
public class AdsContantReader {
    private static Object value(String key) {
        Context ctx = UserAppHelper.curApp();
        if (ctx == null) {
            return null;
        }
        try {
            Bundle metaData = ctx.getPackageManager()
                    .getApplicationInfo(ctx.getPackageName(), PackageManager.GET_META_DATA).metaData;
            return metaData == null ? null : metaData.get(key);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static String getAdsContantValueString(String key, String def) {
        Object value = value(key);
        return value == null ? def : String.valueOf(value);
    }

    public static int getAdsContantValueInt(String key, int def) {
        return TypeUtil.ObjectToIntDef(value(key), def);
    }

    public static boolean getAdsContantValueBool(String key, boolean def) {
        Object value = value(key);
        return value == null ? def : Boolean.parseBoolean(String.valueOf(value));
    }
}
