/*
 * Calls the SDK's services one at a time: web pages opened in FeedBackAct, publication info text,
 * online config values, channel and logging, the GDPR region and dialogs, the sensitive-word
 * check, rating, organic install, statistics, stored AppsFlyer values and the under-age settings.
 * A page is checked by opening the started intent as a real activity and reading the URL its
 * WebView loaded. Dialogs are checked by their title, and statistics by lines under the
 * DBT-Statistic tag.
 */
package com.valdarix.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.pdragon.common.utils.CommonUtil;
import com.pdragon.common.utils.SharedPreferencesUtil;
import com.tallara.banhao.BanhaoAPI;
import com.tallara.feedback.FeedBackAct;
import com.valdarix.GameTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Pages, publication info, settings, GDPR, words, rating, statistics, age. */
@RunWith(RobolectricTestRunner.class)
public class ServicesTest extends GameTestBase {
    /** Checks the page that the activity started last, opens it and returns the URL that it loaded. */
    private String openStartedPage(String title) {
        // getNextStartedActivity takes the intent out of the queue, so each call sees the next
        // start. If nothing was started, the following line throws.
        Intent intent = shadowOf(act).getNextStartedActivity();
        assertEquals(FeedBackAct.class.getName(), intent.getComponent().getClassName());
        // The page is built with that same intent, so onCreate reads the extras the caller put in.
        Activity page = Robolectric.buildActivity(FeedBackAct.class, intent).setup().get();
        assertEquals(title, page.getTitle());
        // setContentView placed the WebView as the only child of the content frame, so child 0 is
        // the WebView.
        WebView web = (WebView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        return shadowOf(web).getLastLoadedUrl();
    }

    private void assertPageShownAndInterstitialsHeld(String title) {
        // Each of these dialogs turns interstitials off. The flag is set back to true so that the
        // next check starts from a known state.
        assertEquals(title, dialogTitle());
        assertFalse(CommonUtil.isAllowShowInter());
        CommonUtil.setAllowShowInter(true);
    }

    /**
     * Statistics are seen only as log text under the DBT-Statistic tag, so matching is by
     * substring.
     */
    private static boolean reported(String event) {
        return logged("DBT-Statistic", event);
    }

    @Test
    public void feedbackPageOpens() {
        VALDARIXConfigure.showFeedback(act);
        // The URL is the server base and fixed path, then pkg and appVer taken from the app under
        // test.
        assertEquals("http://ops.server.example/OpsServ/feedback.do?pkg=com.valdarix.sdk&appVer=2.0.4", openStartedPage("意见反馈"));
    }

    @Test
    public void publicationInfo() {
        // getGameBanhaoString ends each of its four fields with a newline, and getGameBanhaoCode
        // returns only the last field's value.
        assertEquals("著作权人: 示例游戏公司\n出版单位: 示例出版社\n审批文号: 国新出审[2026]0000号\n出版物号: ISBN 978-7-0000-0000-0\n",
                VALDARIXConfigure.getGameBanhaoString());
        assertEquals("ISBN 978-7-0000-0000-0", VALDARIXConfigure.getGameBanhaoCode());
        // In portrait, getBanhaoInGame puts the fields two per line, with a newline after the
        // second and the fourth.
        assertEquals("著作权人: 示例游戏公司出版单位: 示例出版社\n审批文号: 国新出审[2026]0000号出版物号: ISBN 978-7-0000-0000-0\n",
                BanhaoAPI.getBanhaoInGame(act));
        // In landscape the first three fields share one line, and the text does not end with a
        // newline.
        RuntimeEnvironment.setQualifiers("land");
        Activity landscape = Robolectric.buildActivity(Activity.class).setup().get();
        assertEquals("著作权人: 示例游戏公司出版单位: 示例出版社审批文号: 国新出审[2026]0000号\n出版物号: ISBN 978-7-0000-0000-0",
                BanhaoAPI.getBanhaoInGame(landscape));

        BanhaoAPI.showBanhao(act);
        String url = openStartedPage("版号信息");
        // Only the URL's start and its scVer ending are checked. The encoded data in between is
        // left unchecked.
        assertTrue(url, url.startsWith("http://ops.server.example/OpsServ/getBanhao.do?ENCODE_DATA=ey"));
        assertTrue(url, url.endsWith("&scVer=4"));
        // With no active network, FeedBackAct loads the offlineUrl extra. Distinct online and
        // offline values make that choice visible.
        shadowOf((ConnectivityManager) act.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        act.startActivity(new Intent(act, FeedBackAct.class).putExtra("title", "t").putExtra("onlineUrl", "on").putExtra("offlineUrl", "off"));
        assertEquals("off", openStartedPage("t"));
    }

    @Test
    public void policyAgreementLeisureAndAgePagesHoldInterstitials() {
        // Each of these four calls shows a dialog with the given title and turns interstitials
        // off.
        VALDARIXConfigure.jumpToPrivacyPolicyView(act);
        assertPageShownAndInterstitialsHeld("Privacy policy");
        VALDARIXConfigure.jumpToUserAgreementView(act);
        assertPageShownAndInterstitialsHeld("Terms of service");
        VALDARIXConfigure.jumpLeisureSubject();
        assertPageShownAndInterstitialsHeld("Leisure subject");
        VALDARIXConfigure.showEligibleAgeAlertStatic();
        assertPageShownAndInterstitialsHeld("Eligible age");
    }

    @Test
    public void onlineConfigParams() {
        SharedPreferencesUtil.getInstance().setString(act, "online_Switch", "on");
        // Values are read from the preference key made of online_ plus the name. A missing key
        // gives an empty string.
        assertEquals("on", VALDARIXConfigure.getOnlineConfigParams("Switch"));
        assertEquals("", VALDARIXConfigure.getOnlineConfigParams("Missing"));
        // A value stored as an int under such a key also gives an empty string rather than an
        // error. The preferences file is named DBT_SDK.
        act.getSharedPreferences("DBT_SDK", Context.MODE_PRIVATE).edit().putInt("online_Broken", 1).commit();
        assertEquals("", VALDARIXConfigure.getOnlineConfigParams("Broken"));
    }

    @Test
    public void channelAndLogSwitch() {
        meta("UMENG_CHANNEL", "huawei");
        // The meta helper stores the value as the string "12", which getABChannelId reads back as
        // the int 12.
        meta("AppChannelId", 12);
        assertEquals("huawei", VALDARIXConfigure.getChannel(act));
        // getABChannelId writes its log line only while logging is on, and getOrganicInstall
        // writes none while it is off.
        VALDARIXConfigure.setLogEnabled(true);
        assertEquals(12, VALDARIXConfigure.getABChannelId());
        assertTrue(logged("DBT-SDK", "getABChannelId"));
        VALDARIXConfigure.setLogEnabled(false);
        VALDARIXConfigure.getOrganicInstall();
        assertFalse(logged("DBT-SDK", "getOrganicInstallStatic"));
    }

    @Test
    public void gdprRegionAndDialogs() {
        // The default locale is outside the EEA. Both de-rDE and a bare de count as inside, so a
        // language with no country is enough.
        assertFalse(VALDARIXConfigure.isLocationInEea());
        RuntimeEnvironment.setQualifiers("de-rDE");
        assertTrue(VALDARIXConfigure.isLocationInEea());
        RuntimeEnvironment.setQualifiers("de");
        assertTrue(VALDARIXConfigure.isLocationInEea());

        // Starts as null, so the test can tell whether the listener ran at all.
        Boolean[] choice = {null};
        // Both GDPR entry points hold interstitials. The positive button reports true and the
        // negative button reports false.
        VALDARIXConfigure.showGDPRDialogInGame(act, agreed -> choice[0] = agreed);
        assertPageShownAndInterstitialsHeld("GDPR");
        press(AlertDialog.BUTTON_POSITIVE);
        assertTrue(choice[0]);
        VALDARIXConfigure.showGDPRDialogInLuncher(act, agreed -> choice[0] = agreed);
        assertPageShownAndInterstitialsHeld("GDPR");
        press(AlertDialog.BUTTON_NEGATIVE);
        assertFalse(choice[0]);
    }

    @Test
    public void sensitiveWords() {
        // Matches are joined with commas, but not in the order they appear in the text. No match
        // gives an empty string.
        assertEquals("赌博,毒品", VALDARIXConfigure.checkSensitiveWord("不要毒品也不要赌博"));
        assertEquals("", VALDARIXConfigure.checkSensitiveWord("hello"));
    }

    @Test
    public void rateTheGameByCommentType() {
        // CommentType 1 from the manifest starts the in-app review and shows no dialog. An online
        // value of 0 shows the rating dialog instead.
        meta("CommentType", 1);
        VALDARIXConfigure.goEvaluate(act);
        assertTrue(logged("DBT-SDK", "DBTInAppReview"));
        assertNull(dialog());
        SharedPreferencesUtil.getInstance().setString(act, "online_CommentType", "0");
        VALDARIXConfigure.goEvaluate(act);
        assertEquals("Rate the game", dialogTitle());
        SharedPreferencesUtil.getInstance().setString(act, "online_CommentType", "1");
        meta("CommentType", 0);
        // The old dialog is dismissed first, so isShowing can only pass if goEvaluate shows a new
        // one, here with online 1 and manifest 0.
        dialog().dismiss();
        VALDARIXConfigure.goEvaluate(act);
        assertTrue(dialog().isShowing());
    }

    @Test
    public void organicInstallFromAfStatus() {
        // AF_STATUS absent gives -1, organic gives 0 and Non-organic gives 1.
        assertEquals(-1, VALDARIXConfigure.getOrganicInstall());
        SharedPreferencesUtil.getInstance().setString(act, "AF_STATUS", "organic");
        assertEquals(0, VALDARIXConfigure.getOrganicInstall());
        SharedPreferencesUtil.getInstance().setString(act, "AF_STATUS", "Non-organic");
        assertEquals(1, VALDARIXConfigure.getOrganicInstall());
    }

    @Test
    public void statisticsReportOnceOnlyEventsOnceAndDurations() {
        // Each call writes one DBT-Statistic line. For example, onEvent("level", "one", 3) logs
        // "level one 3" and onDuration logs "play stage duration 40".
        VALDARIXConfigure.onEvent("level", "one", 3);
        // With no data, the logged text is the name followed by a space, which is why the check
        // looks for "shop ".
        VALDARIXConfigure.onNewEvent("shop");
        VALDARIXConfigure.onNewEvent("buy", "{\"id\":1}");
        VALDARIXConfigure.onDuration("play", "stage", 40);
        VALDARIXConfigure.flushCurrentUserInfo("{\"score\":9}");
        assertTrue(reported("level one 3") && reported("shop ") && reported("buy {\"id\":1}") && reported("play stage duration 40"));
        assertTrue(reported("flushCurrentUserInfo {\"score\":9}"));
        // Only-once events are reported on their first call only: i = 0 is logged and i = 1 is
        // not, even though the data differs.
        for (int i = 0; i < 2; i++) {
            VALDARIXConfigure.onEventOnlyOnce("first", "a", i);
            VALDARIXConfigure.onNewEventOnlyOnce("tutorial");
            VALDARIXConfigure.onNewEventOnlyOnce("login", "{\"n\":" + i + "}");
        }
        assertTrue(reported("first a 0") && reported("tutorial") && reported("login {\"n\":0}"));
        assertFalse(reported("first a 1") || reported("login {\"n\":1}"));
        VALDARIXConfigure.onNewEventDurationStart("boss");
        // The shadow clock moves 3 seconds between start and end, and the duration is reported in
        // milliseconds as 3000ms.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(3));
        VALDARIXConfigure.onNewEventDurationEnd("boss");
        assertTrue(reported("boss duration 3000ms"));
    }

    @Test
    public void appsFlyerInfoIsKept() {
        // The values land under the same keys that AFInfoUtils writes.
        VALDARIXConfigure.setAFUid("af-1");
        VALDARIXConfigure.setAFChannel("organic");
        assertEquals("af-1", SharedPreferencesUtil.getInstance().getString(act, "AF_UID", ""));
        assertEquals("organic", SharedPreferencesUtil.getInstance().getString(act, "AF_CHANNEL", ""));
    }

    @Test
    public void underAgeIconAndLevelByRegion() {
        // The default locale gives no icon and level 0. zh-rCN gives the icon and level 8, and
        // AppLocation 1 in the manifest turns the icon off again in that same locale.
        assertFalse(VALDARIXConfigure.isShowUnderAgeIconStatic());
        assertEquals(0, VALDARIXConfigure.getUnderAgeLimitLevelStatic());
        RuntimeEnvironment.setQualifiers("zh-rCN");
        assertTrue(VALDARIXConfigure.isShowUnderAgeIconStatic());
        assertEquals(8, VALDARIXConfigure.getUnderAgeLimitLevelStatic());
        meta("AppLocation", 1);
        assertFalse(VALDARIXConfigure.isShowUnderAgeIconStatic());
    }
}
