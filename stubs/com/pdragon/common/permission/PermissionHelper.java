package com.pdragon.common.permission;

import android.app.Activity;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the maker's core SDK (stubs/, named in the README): asks the activity for the permissions not yet granted and reports the outcome. */
public class PermissionHelper {
    private final Activity act;
    private final PermissionInterface callback;

    public PermissionHelper(Activity act, PermissionInterface callback) {
        this.act = act;
        this.callback = callback;
    }

    public void requestPermissions() {
        List<String> missing = new ArrayList<>();
        for (String permission : callback.getPermissions()) {
            if (act.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            callback.requestPermissionsSuccess();
        } else {
            act.requestPermissions(missing.toArray(new String[0]), callback.getPermissionsRequestCode());
        }
    }

    /** Success when every asked permission was granted; results for other request codes are not ours. */
    public void requestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != callback.getPermissionsRequestCode()) {
            return;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                callback.requestPermissionsFail();
                return;
            }
        }
        callback.requestPermissionsSuccess();
    }
}
