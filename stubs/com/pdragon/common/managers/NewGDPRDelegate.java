package com.pdragon.common.managers;

/** Stand-in for the maker's core SDK (stubs/, named in the README): told the player's choice in a GDPR dialog. */
public interface NewGDPRDelegate {
    void onComplete(boolean agreed);
}
