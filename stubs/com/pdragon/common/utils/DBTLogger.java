package com.pdragon.common.utils;

import android.util.Log;

import com.pdragon.common.Constant;

/** Stand-in for the maker's core SDK (stubs/, named in the README): the SDK's log; LogD only in debug mode, the public logs always. */
public class DBTLogger {
    private static final String TAG = "DBT-SDK";

    public static void LogD(String msg) {
        LogD(TAG, msg);
    }

    public static void LogD(String tag, String msg) {
        if (Constant.DEBUGMODE) {
            Log.d(tag, msg);
        }
    }

    public static void PublicLogD(String msg) {
        Log.d(TAG, msg);
    }

    public static void PublicLogE(String msg) {
        Log.e(TAG, msg);
    }
}
