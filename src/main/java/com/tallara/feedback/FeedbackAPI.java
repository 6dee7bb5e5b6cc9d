/*
 * Builds the feedback URL from the server base, the fixed path, and the app's package and version
 * names, then starts a web page activity with it. PreVersionHelper decides which page class is
 * used.
 */
package com.tallara.feedback;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.pdragon.common.UserAppHelper;
import com.pdragon.common.net.UrlConstants;
import com.pdragon.common.utils.PreVersionHelper;
import com.tallara.feedback.v2.FeedBackActNew;

/**
 * Opens the feedback page of the ops server in FeedBackAct, or FeedBackActNew for apps with the common info page.
 */
public class FeedbackAPI {
    private static final String BASE_URL = "/OpsServ/feedback.do";

    public static void showFeedback(Context ctx) {
        Class<?> page = PreVersionHelper.getUseAppCommonInfoPage() ? FeedBackActNew.class : FeedBackAct.class;
        String url = UrlConstants.getUrlWithBackup("http://ops.server.example") + BASE_URL
                + "?pkg=" + UserAppHelper.getAppPkgName(ctx) + "&appVer=" + UserAppHelper.getVersionName(ctx);
        Intent intent = new Intent(ctx, page);
        // Starting an activity from a context that is not an activity, such as the application,
        // needs NEW_TASK, otherwise Android throws.
        if (!(ctx instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("onlineUrl", url);
        // The same URL goes into both extras, so the page loads it whether or not the device is
        // online.
        intent.putExtra("offlineUrl", url);
        intent.putExtra("title", "意见反馈");
        ctx.startActivity(intent);
    }
}
