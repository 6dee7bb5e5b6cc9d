package com.pdragon.common.net;

/** Stand-in for the maker's core SDK (stubs/, named in the README): server addresses; no backup server here, so the URL given. */
public class UrlConstants {
    public static String getUrlWithBackup(String url) {
        return url;
    }
}
