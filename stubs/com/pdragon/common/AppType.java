package com.pdragon.common;

/** Stand-in for the maker's core SDK (stubs/, named in the README): the kind of app that hosts the SDK. */
public enum AppType {
    GAME, SDK
}
