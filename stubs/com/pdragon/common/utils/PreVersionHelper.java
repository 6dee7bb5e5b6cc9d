package com.pdragon.common.utils;

/** Stand-in for the maker's core SDK (stubs/, named in the README): features of earlier SDK versions; a constant here. */
public class PreVersionHelper {
    public static boolean getUseAppCommonInfoPage() {
        return false;
    }
}
