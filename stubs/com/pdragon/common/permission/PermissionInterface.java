package com.pdragon.common.permission;

/** Stand-in for the maker's core SDK (stubs/, named in the README): what PermissionHelper asks for and whom it tells. */
public interface PermissionInterface {
    String[] getPermissions();

    void requestPermissionsSuccess();

    void requestPermissionsFail();

    int getPermissionsRequestCode();
}
