package com.vungle.warren.error;

/** Stand-in for the Vungle SDK (stubs/, named in the README): an error, by code. */
public class VungleException extends Exception {
    public static final int VUNGLE_NOT_INTIALIZED = 9;
    private final int code;

    public VungleException(int code) {
        super("Vungle error " + code);
        this.code = code;
    }

    public int getExceptionCode() {
        return code;
    }
}
