package com.pdragon.common.permission;

import android.content.Context;
import android.content.pm.PackageManager;

import com.pdragon.common.UserApp;

/** Stand-in for the maker's core SDK (stubs/, named in the README): the permissions that the app's manifest requests. */
public class Permissions {
    public static String[] getPermissions() {
        Context ctx = UserApp.curApp();
        try {
            String[] requested = ctx.getPackageManager()
                    .getPackageInfo(ctx.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
            return requested == null ? new String[0] : requested;
        } catch (PackageManager.NameNotFoundException e) {
            return new String[0];
        }
    }
}
