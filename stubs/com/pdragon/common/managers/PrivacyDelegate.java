package com.pdragon.common.managers;

/** Stand-in for the maker's core SDK (stubs/, named in the README): told how the privacy dialog ended: 1 agree, 0 decline and quit, -1 decline and play on. */
public interface PrivacyDelegate {
    void onComplete(int code, String msg);
}
