/*
 * Checks VALDARIXConfigure's entry points against what a game sees: the bound app and id after
 * initSDK, the top activity, the privacy-then-permissions sequence, login, exit, forwarding of
 * activity results, and pay codes. Each test starts from the activity that GameTestBase launched.
 * Outcomes are read from stored preferences, log lines, shadow permission requests and the
 * messages sent to the game object.
 */
package com.valdarix.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.pm.PackageManager;

import com.pdragon.ad.PayManagerTemplate;
import com.pdragon.common.AppType;
import com.pdragon.common.PermissionResultDelegate;
import com.pdragon.common.UserApp;
import com.pdragon.common.UserAppHelper;
import com.pdragon.common.utils.CommonUtil;
import com.pdragon.common.utils.SharedPreferencesUtil;
import com.pdragon.common.utils.UnionIdUtils;
import com.valdarix.GameTestBase;
import com.valdarix.plug.unity.VALDARIXAds;
import com.valdarix.plug.unity.VALDARIXLogin;
import com.valdarix.plug.unity.VALDARIXPay;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Init, activity, privacy and permissions, login, exit, activity results, payment. */
@RunWith(RobolectricTestRunner.class)
public class ConfigureTest extends GameTestBase {
    /**
     * Records each delegate call in order, so a test can assert both the outcomes and how many
     * times the delegate fired.
     */
    private final List<String> permissionResults = new ArrayList<>();
    private final PermissionResultDelegate delegate = new PermissionResultDelegate() {
        @Override
        public void requestPermissionsSuccess() {
            permissionResults.add("success");
        }

        @Override
        public void requestPermissionsFail() {
            permissionResults.add("fail");
        }
    };

    @Test
    public void initSdkBindsTheAppAndTheIdAndRejectsBadInput() {
        assertSame(act.getApplication(), UserApp.curApp());
        // After initSDK the preferences hold GameID 9999.
        assertEquals("9999", SharedPreferencesUtil.getInstance().getString(act, "GameID", ""));
        String id = UnionIdUtils.getDbtId(act);
        assertFalse(id.isEmpty());

        // The app type is cleared first, so the SDK value seen next can only come from initSDK
        // with a null application.
        UserAppHelper.setAppType(null);
        VALDARIXConfigure.initSDK(null, "app-key-2");
        assertEquals(AppType.SDK, UserAppHelper.getAppType());
        // An empty key leaves the id unchanged, while a different non-empty key gives a new id.
        VALDARIXConfigure.initSDK(act.getApplication(), "");
        assertEquals(id, UnionIdUtils.getDbtId(act));
        VALDARIXConfigure.initSDK(act.getApplication(), "app-key-2");
        assertNotEquals(id, UnionIdUtils.getDbtId(act));
    }

    @Test
    public void registeredActivityIsTheTopActivity() {
        Activity next = Robolectric.buildActivity(Activity.class).setup().get();
        VALDARIXConfigure.registerActivity(next);
        // registerActivity replaces the top activity, so the last one registered wins.
        assertSame(next, UserApp.getTopAct());
    }

    @Test
    public void mainActivityShowsPrivacyThenAsksPermissionsAndReportsTheResult() {
        // With the cn_store channel, initMainAct starts certification, which shows in the log. The
        // google channel in the next test does not.
        meta("UMENG_CHANNEL", "cn_store");
        boolean[] assent = {false};
        VALDARIXConfigure.setPrivacyDialogListener(() -> assent[0] = true);
        VALDARIXConfigure.initMainAct(act);
        assertTrue(logged("DBT-SDK", "CertificationManager"));
        assertSame(act, UserApp.getTopAct());
        // A result that arrives before the privacy dialog is accepted does not lead to
        // initAfterPrivacy.
        VALDARIXConfigure.requestPermissionsResult(1000, new String[0], new int[0]);
        assertFalse(logged("DBT-SDK", "initAfterPrivacy"));

        // Accepting calls the listener and then requests permissions with request code 1000.
        press(AlertDialog.BUTTON_POSITIVE);
        assertTrue(assent[0]);
        ShadowActivity.PermissionsRequest request = shadowOf(act).getLastRequestedPermission();
        assertEquals(1000, request.requestCode);
        // Every entry granted gives requestPermissionsSuccess, followed by initAfterPrivacy.
        VALDARIXConfigure.requestPermissionsResult(1000, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertTrue(logged("DBT-SDK", "test requestPermissionsSuccess"));
        assertTrue(logged("DBT-SDK", "initAfterPrivacy"));
    }

    @Test
    public void privacyCodesAndPermissionOutcomes() {
        meta("UMENG_CHANNEL", "google");
        VALDARIXConfigure.initMainAct(act);
        assertFalse(logged("DBT-SDK", "CertificationManager"));

        boolean[] assent = {false};
        VALDARIXConfigure.setPrivacyDialogListener(() -> assent[0] = true);
        VALDARIXConfigure.requestPermissions(act, delegate);
        // The neutral button declines. The delegate hears fail, the listener is not called and no
        // permission is requested, yet initAfterPrivacy still runs.
        press(AlertDialog.BUTTON_NEUTRAL);
        assertEquals(List.of("fail"), permissionResults);
        assertFalse(assent[0]);
        assertNull(shadowOf(act).getLastRequestedPermission());
        assertTrue(logged("DBT-SDK", "initAfterPrivacy"));

        VALDARIXConfigure.requestPermissions(act, delegate);
        press(AlertDialog.BUTTON_POSITIVE);
        assertTrue(assent[0]);
        // One denied entry out of two makes the whole result fail, and the frequency-control start
        // time is saved.
        VALDARIXConfigure.requestPermissionsResult(1000, new String[]{"a", "b"}, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        assertEquals(List.of("fail", "fail"), permissionResults);
        assertFalse(SharedPreferencesUtil.getInstance().getString(act, "PermissionFrequencyControlStartTime", "").isEmpty());
        VALDARIXConfigure.requestPermissionsResult(1000, new String[]{"a"}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(List.of("fail", "fail", "success"), permissionResults);
        // A request code other than 1000, here 7, is ignored, so the count stays at 3.
        VALDARIXConfigure.requestPermissionsResult(7, new String[]{"a"}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(3, permissionResults.size());
    }

    @Test
    public void loginResultsReachTheGame() {
        VALDARIXLogin login = VALDARIXLogin.getInstance();
        // With no qqAppId or wxAppId meta-data, both login and switch report failure with the same
        // message.
        VALDARIXConfigure.loginInit();
        login.dbtLogin(act);
        login.switchLogin(act);
        assertEquals(List.of("no login platform configured"), sent("onLoginFaildCallback"));
        assertEquals(List.of("no login platform configured"), sent("onSwitchLoginFaildCallback"));

        meta("qqAppId", "qq-1");
        meta("wxAppId", "wx-1");
        meta("wxAppSecret", "secret");
        // loginInit is called again so it sees the constants just set.
        VALDARIXConfigure.loginInit();
        login.dbtLogin(act);
        String user = sent("onLoginSuccessCallback").get(0);
        // With both qq and wx constants set, the user JSON names wx as the platform.
        assertTrue(user, user.contains("\"platform\":\"wx\""));
        // getUserInfo returns the same JSON text the game received.
        assertEquals(user, login.getUserInfo(act));
        login.switchLogin(act);
        assertNotEquals(user, sent("onSwitchLoginSuccessCallback").get(0));
        // overrideUserInfo marks the stored user with overrideType 01.
        login.overrideUserInfo(act);
        assertTrue(login.getUserInfo(act).contains("\"overrideType\":\"01\""));
    }

    @Test
    public void exitShowsTheGamesExitWhenPayDoesNotHandleIt() {
        boolean[] shown = {false};
        // With no pay module handling exit, the delegate runs before exit returns.
        VALDARIXConfigure.exit(act, () -> shown[0] = true);
        assertTrue(shown[0]);
    }

    @Test
    public void activityResultsReachPayLoginAndVideo() {
        // Logging is on only around the calls whose log lines are checked below.
        VALDARIXConfigure.setLogEnabled(true);
        VALDARIXAds.getInstance().initAds(act, false, false, false, true, false);
        // A single pay result reaches both the pay manager and the login manager. The ads' result
        // reaches the video ad, which initAds created with only the video flag set.
        VALDARIXPay.getInstance().onActivityResult(7, Activity.RESULT_OK, null);
        VALDARIXAds.getInstance().onActivityResult(8, Activity.RESULT_OK, null);
        VALDARIXConfigure.setLogEnabled(false);
        assertTrue(logged("PayManagerTemplate", "onActivityResult 7"));
        assertTrue(logged("DBTLoginManager", "onActivityResult 7"));
        assertTrue(logged("DbtVideoAd", "onActivityResult 8"));
    }

    @Test
    public void payCodesAndFailedOrdersReachTheGame() {
        // Pay is set up in the order a game uses: start activity, end of the first scene load,
        // then the activity used for payment.
        VALDARIXConfigure.initPayInStartAct(act);
        VALDARIXConfigure.initPayInGameFirstSceneLoadEnd(act);
        VALDARIXConfigure.setPayActivity(act);
        VALDARIXPay pay = VALDARIXPay.getInstance();
        // Interstitials are allowed first, so the change made by buyProduct can be seen.
        CommonUtil.setAllowShowInter(true);
        pay.buyProduct("gems", "extra");
        assertFalse(CommonUtil.isAllowShowInter());
        pay.getFailedOrders();
        // Turned on for one purchase only, then off again before the orders are read.
        PayManagerTemplate.payOrdersInTest(true);
        pay.buyProduct("gems", "extra");
        PayManagerTemplate.payOrdersInTest(false);
        pay.getFailedOrders();
        pay.notifyProductResult("gems");
        pay.getFailedOrders();

        List<String> results = sent("onPayResultCallback");
        // Four pay results arrive in this order. The second one, -1, is the only one checked for
        // an errorMsg.
        assertEquals(List.of(0, -1, 0, 1), results.stream().map(GameTestBase::code).toList());
        assertTrue(results.get(1).contains("errorMsg"));
        List<String> orders = sent("getFailedOrdersByPlatCallback");
        // Failed orders go from none, to code 1 listing gems, and back to none after
        // notifyProductResult("gems").
        assertEquals("{\"code\":0}", orders.get(0));
        assertEquals(1, code(orders.get(1)));
        assertTrue(orders.get(1).contains("\"productId\":\"gems\""));
        assertEquals("{\"code\":0}", orders.get(2));
    }
}
