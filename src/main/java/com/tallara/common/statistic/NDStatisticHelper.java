/*
 * Passes the player's info string on, unchanged, as a statistics event named flushCurrentUserInfo.
 */
package com.tallara.common.statistic;

import com.pdragon.common.utils.StatisticUtils;

/**
 * Reports the player's current info to the statistics.
 */
public class NDStatisticHelper {
    public static void flushCurrentUserInfo(String userInfo) {
        StatisticUtils.onNewEvent("flushCurrentUserInfo", userInfo);
    }
}
