package com.google.ads;

import android.util.Log;

/** Stand-in for the maker's ad report service (stubs/, named in the README): logs each report under "ReportManager". */
public class ReportManager {
    private static final ReportManager instance = new ReportManager();

    public static ReportManager getInstance() {
        return instance;
    }

    private void report(String event, String placementId) {
        Log.i("ReportManager", event + " " + placementId);
    }

    public void reportRequestAd(String placementId) {
        report("request", placementId);
    }

    public void reportRequestAdScucess(String placementId) {
        report("request success", placementId);
    }

    public void reportRequestAdError(String placementId, int code, String msg) {
        report("request error " + code + " " + msg, placementId);
    }

    public void reportShowAd(String placementId) {
        report("show", placementId);
    }

    public void reportClickAd(String placementId) {
        report("click", placementId);
    }
}
