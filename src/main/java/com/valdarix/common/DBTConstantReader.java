/*
 * Thin pass-throughs to AdsContantReader, one for string values and one for int values.
 */
package com.valdarix.common;

import com.pdragon.ad.AdsContantReader;

/**
 * The app's SDK constants (qqAppId, wxAppId, CommentType, ...), read from its manifest's meta-data.
 */
public class DBTConstantReader {
    public static String getValue(String key) {
        // Passing an empty default means a missing key comes back as an empty string.
        return AdsContantReader.getAdsContantValueString(key, "");
    }

    public static int getAdsContantValueInt(String key, int def) {
        return AdsContantReader.getAdsContantValueInt(key, def);
    }
}
