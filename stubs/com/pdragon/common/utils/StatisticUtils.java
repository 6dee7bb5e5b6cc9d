package com.pdragon.common.utils;

import android.content.Context;
import android.os.SystemClock;
import android.util.Log;

import com.pdragon.common.UserApp;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the maker's core SDK (stubs/, named in the README): the statistics server. Each event is logged under the tag "DBT-Statistic";
 * "only once" events once per id, kept in SharedPreferencesUtil; a duration runs from its start to its end.
 */
public class StatisticUtils {
    private static final Map<String, Long> durationStarts = new HashMap<>();

    private static void report(String eventId, String detail) {
        Log.i("DBT-Statistic", eventId + " " + detail);
    }

    private static boolean firstTime(String eventId) {
        String key = "once_" + eventId;
        if (!SharedPreferencesUtil.getInstance().getString(UserApp.curApp(), key, "").isEmpty()) {
            return false;
        }
        SharedPreferencesUtil.getInstance().setString(UserApp.curApp(), key, "1");
        return true;
    }

    public static void onEvent(Context ctx, String eventId, String label, int number) {
        report(eventId, label + " " + number);
    }

    public static void onEventOnlyOnce(String eventId, String label, int number) {
        if (firstTime(eventId)) {
            report(eventId, label + " " + number);
        }
    }

    public static void onNewEvent(String eventId) {
        report(eventId, "");
    }

    public static void onNewEvent(String eventId, String jsonParams) {
        report(eventId, jsonParams);
    }

    public static void onNewEventOnlyOnce(String eventId) {
        onNewEventOnlyOnce(eventId, "");
    }

    public static void onNewEventOnlyOnce(String eventId, String jsonParams) {
        if (firstTime(eventId)) {
            report(eventId, jsonParams);
        }
    }

    public static void onNewEventDurationStart(String labelId) {
        durationStarts.put(labelId, SystemClock.elapsedRealtime());
    }

    public static void onNewEventDurationEnd(String labelId) {
        Long start = durationStarts.remove(labelId);
        if (start != null) {
            report(labelId, "duration " + (SystemClock.elapsedRealtime() - start) + "ms");
        }
    }

    public static void onEventDuration(String eventId, String label, int duration) {
        report(eventId, label + " duration " + duration);
    }
}
