package com.pdragon.common.utils;

import android.app.Activity;

import com.pdragon.common.UserAppHelper;

/** Stand-in for the maker's core SDK (stubs/, named in the README): the activity last registered is the SDK's top activity. */
public class RegisterActivityHandler {
    private static final RegisterActivityHandler instance = new RegisterActivityHandler();

    public static RegisterActivityHandler getInstance() {
        return instance;
    }

    public void registerActivity(Activity activity) {
        UserAppHelper.setTopAct(activity);
    }
}
