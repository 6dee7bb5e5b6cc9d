package com.pdragon.common.utils;

/** Stand-in for the maker's core SDK (stubs/, named in the README): type conversions. */
public class TypeUtil {
    public static int ObjectToIntDef(Object value, int def) {
        try {
            return Integer.parseInt(String.valueOf(value).trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }
}
