package com.google.android.gms.ads;

/** Stand-in for AdMob mediation, the host that loads the custom event (stubs/, named in the README): the request error codes. */
public class AdRequest {
    public static final int ERROR_CODE_INVALID_REQUEST = 1;
}
