package com.pdragon.common.managers;

import android.app.Activity;
import android.app.AlertDialog;

import com.pdragon.common.UserApp;

/** Stand-in for the maker's core SDK (stubs/, named in the README): the GDPR region answer, from the device's country, and the GDPR dialogs. */
public class NewGDPRManager {
    private static final String EEA = "AT BE BG HR CY CZ DK EE FI FR DE GR HU IE IT LV LT LU MT NL PL PT RO SK SI ES SE IS LI NO";

    /** True in the EEA, and where the device names no country. */
    public boolean locationInEeaOrUnknown() {
        String country = UserApp.curApp().getResources().getConfiguration().getLocales().get(0).getCountry();
        return country.isEmpty() || EEA.contains(country);
    }

    public void showGDPRInApp(Activity act, int type, String msg, NewGDPRDelegate delegate) {
        show(act, delegate);
    }

    public void showGDPRInLauncher(Activity act, NewGDPRDelegate delegate) {
        show(act, delegate);
    }

    private void show(final Activity act, final NewGDPRDelegate delegate) {
        act.runOnUiThread(() -> new AlertDialog.Builder(act)
                .setTitle("GDPR")
                .setMessage("May we use your data to personalise ads?")
                .setCancelable(false)
                .setPositiveButton("Agree", (dialog, which) -> delegate.onComplete(true))
                .setNegativeButton("Refuse", (dialog, which) -> delegate.onComplete(false))
                .show());
    }
}
