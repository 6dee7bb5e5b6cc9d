package com.pdragon.common.managers;

import android.app.Activity;
import android.app.AlertDialog;

import com.pdragon.common.UserApp;
import com.pdragon.common.utils.SharedPreferencesUtil;

/** Stand-in for the maker's core SDK (stubs/, named in the README): the privacy dialog, whose three buttons report 1 (agree), 0 (decline and quit), -1 (decline, play on). */
public class PrivacyManager {
    public void showPrivacy(final Activity act, final PrivacyDelegate delegate) {
        act.runOnUiThread(() -> new AlertDialog.Builder(act)
                .setTitle("Privacy policy")
                .setMessage("Please read and accept the privacy policy and the terms of service.")
                .setCancelable(false)
                .setPositiveButton("Agree", (dialog, which) -> delegate.onComplete(1, "agree"))
                .setNegativeButton("Decline and quit", (dialog, which) -> delegate.onComplete(0, "decline and quit"))
                .setNeutralButton("Decline and play", (dialog, which) -> delegate.onComplete(-1, "decline and play"))
                .show());
    }

    public void resetPermissionFrequencyControlStartTime() {
        SharedPreferencesUtil.getInstance().setString(UserApp.curApp(), "PermissionFrequencyControlStartTime",
                String.valueOf(System.currentTimeMillis()));
    }
}
