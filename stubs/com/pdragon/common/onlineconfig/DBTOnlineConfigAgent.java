package com.pdragon.common.onlineconfig;

import com.pdragon.common.UserApp;
import com.pdragon.common.utils.SharedPreferencesUtil;

/** Stand-in for the maker's core SDK (stubs/, named in the README): the online config server; its values are cached in SharedPreferencesUtil as "online_" + key. */
public class DBTOnlineConfigAgent {
    public static String getConfigParams(String key) {
        return SharedPreferencesUtil.getInstance().getString(UserApp.curApp(), "online_" + key, "");
    }
}
