package com.pdragon.common.managers;

import android.app.Activity;

import com.pdragon.common.utils.DBTLogger;

/** Stand-in for the maker's core SDK (stubs/, named in the README): the real-name certification service; a log line here. */
public class CertificationManager {
    public void startCheck(Activity act) {
        DBTLogger.PublicLogD("CertificationManager: real-name certification started");
    }
}
