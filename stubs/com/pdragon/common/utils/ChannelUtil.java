package com.pdragon.common.utils;

import com.pdragon.ad.AdsContantReader;
import com.pdragon.common.UserApp;

/** Stand-in for the maker's core SDK (stubs/, named in the README): the app's channel and AB channel id, from its constants. */
public class ChannelUtil {
    private static final ChannelUtil instance = new ChannelUtil();

    public static ChannelUtil instance() {
        return instance;
    }

    public String getChannelLocal() {
        return UserApp.getUmengChannel();
    }

    public int getAppChannelId() {
        return AdsContantReader.getAdsContantValueInt("AppChannelId", 0);
    }
}
