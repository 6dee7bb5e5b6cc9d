/*
 * Sets up each test the way a game launches: it builds a fresh activity, calls initSDK with a key,
 * then calls registerActivity. The helpers read back what the SDK did through Robolectric shadows.
 * Messages to the game show up under the Unity log tag as GAME_OBJECT.method(message), which
 * sent() unpacks. Other outcomes are checked by log text, by the latest dialog, or by editing the
 * manifest meta-data the SDK reads.
 */
package com.valdarix;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.os.Looper;

import com.google.gson.JsonParser;
import com.valdarix.common.VALDARIXConfigure;
import com.valdarix.plug.unity.VALDARIXPlug;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.stream.Collectors;

import static org.robolectric.Shadows.shadowOf;

/** A game activity started as the game starts the SDK, and what reaches the game. */
public abstract class GameTestBase {
    protected Activity act;

    @Before
    public void startGame() {
        act = Robolectric.buildActivity(Activity.class).setup().get();
        VALDARIXConfigure.initSDK(act.getApplication(), "app-key-1");
        VALDARIXConfigure.registerActivity(act);
    }

    /** Sets one of the app's manifest constants. */
    protected void meta(String key, Object value) {
        ApplicationInfo info = shadowOf(act.getPackageManager()).getInternalMutablePackageInfo(act.getPackageName()).applicationInfo;
        // metaData is null when the manifest declares none, so a Bundle is created before the
        // first put.
        if (info.metaData == null) {
            info.metaData = new Bundle();
        }
        // Every value is stored as a string. For example, meta("CommentType", 1) stores "1".
        info.metaData.putString(key, String.valueOf(value));
    }

    /** The messages that reached the game's given callback. */
    protected static List<String> sent(String callback) {
        String prefix = VALDARIXPlug.GAME_OBJECT + "." + callback + "(";
        // For the callback onPayResultCallback, the log message
        // VALDARIXPlug.onPayResultCallback({"code":0}) yields {"code":0}: the prefix and the final
        // parenthesis are cut off. Messages to other callbacks are filtered out, and the order of
        // sending is kept.
        return ShadowLog.getLogsForTag("Unity").stream().map(item -> item.msg).filter(msg -> msg.startsWith(prefix))
                .map(msg -> msg.substring(prefix.length(), msg.length() - 1)).collect(Collectors.toList());
    }

    protected static int code(String json) {
        // Throws if the text is not a JSON object or has no code field.
        return JsonParser.parseString(json).getAsJsonObject().get("code").getAsInt();
    }

    protected static boolean logged(String tag, String text) {
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(item -> item.msg.contains(text));
    }

    protected static AlertDialog dialog() {
        // Null when no dialog has been shown in the current test.
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /** Presses a button of the latest dialog, whose click arrives through the main looper. */
    protected static void press(int button) {
        dialog().getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String dialogTitle() {
        // String.valueOf turns a null title into "null" instead of throwing.
        return String.valueOf(shadowOf(dialog()).getTitle());
    }
}
