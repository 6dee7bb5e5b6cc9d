package com.pdragon.common;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;

import com.pdragon.ad.AdsContantReader;
import com.pdragon.common.utils.DBTLogger;

/** Stand-in for the maker's core SDK (stubs/, named in the README): the app state (application, app type, top activity) and the app's identity. */
public class UserAppHelper {
    private static Application app;
    private static AppType appType;
    private static Activity topAct;

    public static void setAppType(AppType type) {
        appType = type;
    }

    public static AppType getAppType() {
        return appType;
    }

    static void setApp(Application application) {
        app = application;
    }

    public static Application curApp() {
        return app;
    }

    public static void setTopAct(Activity act) {
        topAct = act;
    }

    public static Activity getTopAct() {
        return topAct;
    }

    public static String getUmengAppKey() {
        return AdsContantReader.getAdsContantValueString("UMENG_APPKEY", "");
    }

    public static String getAppChannelStatic() {
        return AdsContantReader.getAdsContantValueString("UMENG_CHANNEL", "");
    }

    public static String getVersionName(Context ctx) {
        try {
            return ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static String getAppPkgName(Context ctx) {
        return ctx.getPackageName();
    }

    public static void LogD(String msg) {
        DBTLogger.LogD(msg);
    }
}
