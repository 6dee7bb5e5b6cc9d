package com.pdragon.third.manager;

import com.pdragon.common.utils.DBTLogger;

/** Stand-in for the maker's optional in-app review module (stubs/, named in the README): the store's review flow. */
public class DBTInAppReview {
    public static void reviewToGooglePlay() {
        DBTLogger.PublicLogD("DBTInAppReview: store review flow");
    }
}
