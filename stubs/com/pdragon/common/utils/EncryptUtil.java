package com.pdragon.common.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/** Stand-in for the maker's core SDK (stubs/, named in the README): the encoding of request data; URL-safe Base64 here. */
public class EncryptUtil {
    public static String DBT_DynamicEncrypt(String text) {
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }
}
