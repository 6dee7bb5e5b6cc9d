/*
 * Stores the values in the current app's shared preferences under AF_UID and AF_CHANNEL, through
 * one eagerly created instance.
 */
package com.valdarix.common.utils;

import com.pdragon.common.UserApp;
import com.pdragon.common.utils.SharedPreferencesUtil;

/**
 * Keeps the AppsFlyer user id and channel that the game hands on, beside the AF_STATUS value.
 */
public class AFInfoUtils {
    private static final AFInfoUtils instance = new AFInfoUtils();

    public static AFInfoUtils getInstance() {
        return instance;
    }

    public void setAfUid(String afUid) {
        // Writes through UserApp.curApp(), the application that initSDK binds. A later call
        // replaces the earlier value.
        SharedPreferencesUtil.getInstance().setString(UserApp.curApp(), "AF_UID", afUid);
    }

    public void setAfChannel(String afChannel) {
        SharedPreferencesUtil.getInstance().setString(UserApp.curApp(), "AF_CHANNEL", afChannel);
    }
}
