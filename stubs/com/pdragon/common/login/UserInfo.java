package com.pdragon.common.login;

import android.content.Context;

import com.google.gson.Gson;

/** Stand-in for the maker's core SDK (stubs/, named in the README): the signed-in player. */
public class UserInfo {
    final String platform;
    final String appId;
    final String userId;
    String overrideType;

    UserInfo(String platform, String appId, String userId) {
        this.platform = platform;
        this.appId = appId;
        this.userId = userId;
    }

    /** The player as JSON. */
    public String toString(Context ctx) {
        return new Gson().toJson(this);
    }
}
