package com.pdragon.common;

/** Stand-in for the maker's core SDK (stubs/, named in the README): global switches. */
public class Constant {
    /** Debug logs (DBTLogger.LogD) are written only when true. */
    public static boolean DEBUGMODE = false;
}
