/*
 * Shows the order a host game must keep: enable logging, call initSDK, call registerActivity, set
 * the privacy listener, then call initMainAct. It then accepts the privacy dialog and grants the
 * requested permissions, and only after that makes the ad, login and pay calls. Nothing is
 * asserted: the log printed to standard output is the result.
 */
package com.valdarix;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;
import android.util.Log;

import com.valdarix.common.VALDARIXConfigure;
import com.valdarix.plug.unity.VALDARIXAds;
import com.valdarix.plug.unity.VALDARIXLogin;
import com.valdarix.plug.unity.VALDARIXPay;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import static org.robolectric.Shadows.shadowOf;

/**
 * The Unity host's part, and no more: a game activity that starts the SDK as a game does, then makes the game's
 * usual calls. Each UnitySendMessage shows in the printed log under "I/Unity". Run: mvn -q test -Dtest=UnityHostExample
 */
@RunWith(RobolectricTestRunner.class)
public class UnityHostExample {
    /** The game's main activity, which hands permission results on to the SDK. */
    public static class GameActivity extends Activity {
        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            // Android delivers permission results to the activity, so without this forwarding the
            // SDK never learns the outcome.
            VALDARIXConfigure.requestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Test
    public void gameStartsAndCallsTheSdk() {
        // Sends Robolectric's log to the console, so the Unity messages can be read in the test
        // output.
        ShadowLog.stream = System.out;
        GameActivity game = Robolectric.buildActivity(GameActivity.class).setup().get();
        VALDARIXConfigure.setLogEnabled(true);
        VALDARIXConfigure.initSDK(game.getApplication(), "example-app-key");
        VALDARIXConfigure.registerActivity(game);
        VALDARIXConfigure.setPrivacyDialogListener(() -> Log.i("Game", "the player agreed to the privacy policy"));
        VALDARIXConfigure.initMainAct(game);

        // The privacy dialog comes from initMainAct. Its click is handled through the main looper,
        // so the looper is idled before the permission request can be read.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.PermissionsRequest request = shadowOf(game).getLastRequestedPermission();
        // Grants in the shadow first, then delivers the result through the activity, the way the
        // system would.
        shadowOf(game).grantPermissions(request.requestedPermissions);
        // A new int array is all zeros, and 0 is PERMISSION_GRANTED, so every entry reads as
        // granted.
        game.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[request.requestedPermissions.length]);

        // The five flags turn on splash, banner, interstitial, video and native ads, in that
        // order.
        VALDARIXAds.getInstance().initAds(game, true, true, true, true, true);
        VALDARIXAds.getInstance().showBanner(1);
        VALDARIXLogin.getInstance().dbtLogin(game);
        VALDARIXPay.getInstance().buyProduct("coins_100", "example");
    }
}
