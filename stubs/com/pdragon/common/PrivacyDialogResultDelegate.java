package com.pdragon.common;

/** Stand-in for the maker's core SDK (stubs/, named in the README): told when the player agrees in the privacy dialog. */
public interface PrivacyDialogResultDelegate {
    void userAssent();
}
