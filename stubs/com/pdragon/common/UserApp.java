package com.pdragon.common;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.pdragon.ad.PayManagerTemplate;
import com.pdragon.common.utils.DBTLogger;

/** Stand-in for the maker's core SDK (stubs/, named in the README): the SDK's app object; its state is kept by UserAppHelper. */
public class UserApp {
    private static final UserApp instance = new UserApp();

    public static UserApp getInstance() {
        return instance;
    }

    public void initUserApp(Application app) {
        UserAppHelper.setApp(app);
    }

    public void setInitSDKResult(boolean result) {
        DBTLogger.LogD("UserApp", "initSDKResult:" + result);
    }

    public void initAfterPrivacy(Activity act) {
        DBTLogger.PublicLogD("initAfterPrivacy");
    }

    public static Application curApp() {
        return UserAppHelper.curApp();
    }

    public static Activity getTopAct() {
        return UserAppHelper.getTopAct();
    }

    public static String getUmengChannel() {
        return UserAppHelper.getAppChannelStatic();
    }

    public static void initMainGameAct(Activity act) {
        UserAppHelper.setTopAct(act);
    }

    public static void initPayinit(Activity act) {
        PayManagerTemplate.getInstance().setContext(act);
    }

    public static void initPayInStartAct(Context ctx) {
        PayManagerTemplate.getInstance().setContext(ctx);
    }

    public static void initPayInGameFirstSceneLoadEnd(Activity act) {
        PayManagerTemplate.getInstance().setContext(act);
    }

    public static void LogD(String tag, String msg) {
        DBTLogger.LogD(tag, msg);
    }
}
