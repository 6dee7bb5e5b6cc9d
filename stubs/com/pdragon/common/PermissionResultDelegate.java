package com.pdragon.common;

/** Stand-in for the maker's core SDK (stubs/, named in the README): told how the permission request ended. */
public interface PermissionResultDelegate {
    void requestPermissionsSuccess();

    void requestPermissionsFail();
}
