/*
 * Static facade that a host game calls for SDK setup, privacy consent and runtime permissions,
 * login, payment, age and GDPR prompts, sensitive-word checks, ratings and statistics. Most
 * methods log and then hand off to a manager fetched from DBTClient, to UserApp, or to a static
 * helper. The class keeps only three static fields: the privacy result listener, the current
 * permission helper and the login config. The expected order is initSDK with the Application, then
 * initMainAct on the main activity, which starts the privacy dialog and the permission request;
 * the host must forward permission results and onActivityResult to the matching methods here.
 * loginInit must run before login or switchLogin, because both pass the config it builds.
 */
package com.valdarix.common;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.valdarix.common.pay.ExitDelegate;
import com.valdarix.common.utils.AFInfoUtils;
import com.pdragon.ad.AdsContantReader;
import com.pdragon.ad.PayManagerTemplate;
import com.pdragon.common.AppType;
import com.pdragon.common.BaseActivityHelper;
import com.pdragon.common.Constant;
import com.pdragon.common.PermissionResultDelegate;
import com.pdragon.common.PrivacyDialogResultDelegate;
import com.pdragon.common.UserApp;
import com.pdragon.common.UserAppHelper;
import com.pdragon.common.eligibleage.EligibleAgeHelper;
import com.pdragon.common.login.DBTLoginManager;
import com.pdragon.common.login.LoginConfigBean;
import com.pdragon.common.login.LoginDelegate;
import com.pdragon.common.login.UserInfo;
import com.pdragon.common.managers.CertificationManager;
import com.pdragon.common.managers.DBTClient;
import com.pdragon.common.managers.NewGDPRDelegate;
import com.pdragon.common.managers.NewGDPRManager;
import com.pdragon.common.managers.PrivacyDelegate;
import com.pdragon.common.managers.PrivacyManager;
import com.pdragon.common.onlineconfig.DBTOnlineConfigAgent;
import com.pdragon.common.permission.PermissionHelper;
import com.pdragon.common.permission.PermissionInterface;
import com.pdragon.common.permission.Permissions;
import com.pdragon.common.policy.PrivacyHelper;
import com.pdragon.common.sensitiveword.SensitiveWordUtil;
import com.pdragon.common.utils.ChannelUtil;
import com.pdragon.common.utils.CommonUtil;
import com.pdragon.common.utils.DBTLogger;
import com.pdragon.common.utils.DevicesUtils;
import com.pdragon.common.utils.RegisterActivityHandler;
import com.pdragon.common.utils.SharedPreferencesUtil;
import com.pdragon.common.utils.StatisticUtils;
import com.pdragon.common.utils.TypeUtil;
import com.pdragon.common.utils.UnionIdUtils;
import com.pdragon.common.utils.UserFeedbackUtils;
import com.pdragon.pay.PayManagerCom;
import com.tallara.banhao.BanhaoAPI;
import com.tallara.common.statistic.NDStatisticHelper;
import com.tallara.feedback.FeedbackAPI;

import java.lang.reflect.Method;
import java.util.Set;

/**
 * All members are static, so the fields below are shared by every activity for the life of the
 * process.
 */
public class VALDARIXConfigure {
    private static final String TAG = VALDARIXConfigure.class.getSimpleName();
    /**
     * Set by setPrivacyDialogListener and read only when the privacy dialog ends with consent;
     * while it is null, no userAssent callback is sent.
     */
    private static PrivacyDialogResultDelegate resultDelegate;
    /**
     * Created anew each time the user consents in the privacy dialog and null until then, so
     * requestPermissionsResult drops any results that arrive before that.
     */
    private static PermissionHelper mPermissionHelper = null;
    /**
     * Built by loginInit; login and switchLogin pass it on as it is, so before loginInit runs they
     * pass null.
     */
    private static LoginConfigBean loginConfigBean = null;

    /**
     * description: 初始化applicationContext，非常重要，初始化失败，App关联相关数据为空
     *
     * @param app
     * @param appKey
     */
    public static void initSDK(Application app, String appKey) {
        // App type is set to SDK before the argument checks, so it holds even when init then
        // returns early.
        UserAppHelper.setAppType(AppType.SDK);
        if (app == null) {
            Log.e(TAG, "Application is empty");
            return;
        }
        if (!(app instanceof Application)) {
            Log.e(TAG, "app is not Application");
            return;
        }
        // Each failed check only logs and returns, leaving the init result unset; no exception
        // reaches the caller.
        if (TextUtils.isEmpty(appKey)) {
            Log.e(TAG, "AppKey is empty");
            return;
        }
        // Stores the id keyed on appKey and writes a fixed GameID string to shared preferences
        // before UserApp is initialised.
        UnionIdUtils.setDbtId(app, appKey);
        SharedPreferencesUtil.getInstance().setString(app, "GameID", "9999");
        UserApp.getInstance().initUserApp(app);
        // Only this path, reached after all three checks pass, marks init as successful.
        UserApp.getInstance().setInitSDKResult(true);
        // The public log line includes the app key, package name and channel.
        String log = "DBT_SDK init " + "SDK_Version：" + "2.0.4" + ", Appkey：" + appKey + ", AppPackageName：" + app.getPackageName() + ", AppChannel：" + UserApp.getUmengChannel();
        DBTLogger.PublicLogE(log);
    }

    public static void registerActivity(Activity activity) {
        // Passes the activity straight to the shared RegisterActivityHandler.
        RegisterActivityHandler.getInstance().registerActivity(activity);
    }

    public static void initMainAct(Activity activity) {

        // Starts the privacy flow with the logging-only listener defined below, so the host gets
        // no permission outcome through this path.
        requestPermissions(activity);
        // The certification check runs only when the local channel string contains "cn"; for
        // example "cn_store" qualifies and "global" does not.
        if (ChannelUtil.instance().getChannelLocal().contains("cn")) {
            DBTClient.getManager(CertificationManager.class).startCheck(activity);
        }
        // Payment setup and main game activity setup then run in this order, followed by the
        // static game init.
        UserApp.initPayinit(activity);
        UserApp.initMainGameAct(activity);
        DBTLogger.PublicLogD("initMainAct");
        BaseActivityHelper.initGameStatic(activity);
    }

    /**
     * Default delegate used by initMainAct; both of its callbacks only write a debug log.
     */
    private static void requestPermissions(Activity activity) {
        requestPermissions(activity, new PermissionResultDelegate() {
            @Override
            public void requestPermissionsSuccess() {
                DBTLogger.PublicLogD("test requestPermissionsSuccess");
            }

            @Override
            public void requestPermissionsFail() {
                DBTLogger.PublicLogD("test requestPermissionsFail");
            }
        });
    }


    /**
     * Replaces any previous listener; passing null turns the userAssent callback off.
     */
    public static void setPrivacyDialogListener(PrivacyDialogResultDelegate resultListener) {
        resultDelegate = resultListener;
    }

    /**
     * The dialog's result code picks one of three paths: 0 ends the process, -1 reports failure to
     * delegate and initialises UserApp without asking for permissions, and any other code counts
     * as consent. Each path that goes on calls delegate before initAfterPrivacy, so delegate must
     * be non-null.
     */
    public static void requestPermissions(final Activity act, PermissionResultDelegate delegate) {
        DBTClient.getManager(PrivacyManager.class).showPrivacy(act, new PrivacyDelegate() {
            @Override
            public void onComplete(int code, String msg) {
                DBTLogger.LogD(TAG, "隐私政策协议弹框完成,code:" + code + ",msg:" + msg);
                if (code == 0) {   //0：不同意并退出；-1：不同意但进入游戏；其它：同意，申请权限
                    DBTLogger.LogD(TAG, "隐私政策协议弹框，用户选择不同意，退出游戏");
                    // System.exit stops the whole process, so nothing else runs for this code.
                    System.exit(0);
                } else if (code == -1) {
                    UserApp.LogD(TAG, "隐私政策协议弹框，用户选择不同意，直接进入游戏，不进行授权提示。");
                    delegate.requestPermissionsFail();
                    UserApp.getInstance().initAfterPrivacy(act);
                } else {
                    // The privacy listener is told about consent before the permission helper is
                    // built.
                    if (resultDelegate != null) {
                        resultDelegate.userAssent();
                    }
                    DBTLogger.LogD(TAG, "隐私政策协议弹框，用户选择同意，进行授权提示。");
                    // A new helper replaces any earlier one, so requestPermissionsResult routes
                    // results only to the latest request.
                    mPermissionHelper = new PermissionHelper(act, new PermissionInterface() {
                        @Override
                        public String[] getPermissions() {
                            return Permissions.getPermissions();
                        }

                        @Override
                        public void requestPermissionsSuccess() {
                            DBTLogger.LogD(TAG, "权限申请成功，获得用户授权");
                            delegate.requestPermissionsSuccess();
                            UserApp.getInstance().initAfterPrivacy(act);
                        }

                        @Override
                        public void requestPermissionsFail() {
                            DBTLogger.LogD(TAG, "协议申请成功，用户没有授权");
                            delegate.requestPermissionsFail();
                            UserApp.getInstance().initAfterPrivacy(act);
                            // Only this refusal path resets the permission frequency control start
                            // time; the success path and the -1 path leave it alone.
                            DBTClient.getManager(PrivacyManager.class).resetPermissionFrequencyControlStartTime();
                        }

                        @Override
                        public int getPermissionsRequestCode() {
                            // This request code goes to the helper, so the host must forward the
                            // activity's permission result, including this code, without changing
                            // it.
                            return 1000;
                        }
                    });
                    // The outcome is reported through the success or fail callbacks above, and
                    // each of them ends by calling initAfterPrivacy.
                    mPermissionHelper.requestPermissions();
                }
            }
        });
    }

    /**
     * The host must call this from its activity's permission result callback; results are ignored
     * while no helper exists.
     */
    public static void requestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (mPermissionHelper != null) {
            mPermissionHelper.requestPermissionsResult(requestCode, permissions, grantResults);
        }
    }


    /**
     * description: 初始化登录
     */
    public static void loginInit() {
        // Each call builds a fresh bean that replaces any earlier one.
        loginConfigBean = new LoginConfigBean();
        String qqAppID = DBTConstantReader.getValue("qqAppId");
        String qqAppKey = DBTConstantReader.getValue("qqAppKey");
        String wxAppId = DBTConstantReader.getValue("wxAppId");
        String wxAppSecret = DBTConstantReader.getValue("wxAppSecret");
        // A platform is set only when both of its values are non-empty; for example, a qqAppId
        // with an empty qqAppKey leaves qq unset and only writes a log.
        if (!TextUtils.isEmpty(qqAppID) && !TextUtils.isEmpty(qqAppKey)) {
            loginConfigBean.setQq(new LoginConfigBean.PlatformConfigBean(qqAppID, qqAppKey));
        } else {
            DBTLogger.LogD(TAG, "DBT登录，QQ参数没有配置");
        }

        if (!TextUtils.isEmpty(wxAppId) && !TextUtils.isEmpty(wxAppSecret)) {
            loginConfigBean.setWx(new LoginConfigBean.PlatformConfigBean(wxAppId, wxAppSecret));
        } else {
            DBTLogger.LogD(TAG, "DBT登录，微信参数没有配置");
        }
        // The manager is initialised whether or not any platform was configured.
        DBTClient.getManager(DBTLoginManager.class).init();
    }


    /**
     * description: 登录
     */
    public static void login(Activity act, LoginDelegate listener) {
        DBTClient.getManager(DBTLoginManager.class).login(act, loginConfigBean, listener);
    }

    /**
     * description: 获取登录信息
     *
     * @param act
     * @return com.pdragon.common.login.UserInfo
     */
    public static UserInfo getUserInfo(Activity act) {
        return DBTClient.getManager(DBTLoginManager.class).getUserInfo(act);
    }


    public static void switchLogin(Activity act, LoginDelegate listener) {
        DBTClient.getManager(DBTLoginManager.class).switchLogin(act, loginConfigBean, listener);
    }


    /**
     * 覆盖创角信息
     *
     * @param act
     */
    public static void overrideUserInfo(Activity act) {
        // Passes the fixed value "01" to the login manager.
        DBTClient.getManager(DBTLoginManager.class).overrideUserInfo(act, "01");
    }

    //支付相关

    /**
     * description: 退出，支付模块支持退出时由其处理，否则回调showExit
     */
    public static void exit(final Activity act, ExitDelegate listener) {
        DBTLogger.PublicLogD("exit");

        // When the pay module supports exit, it handles the exit and listener is never called;
        // otherwise only listener.showExit runs, so listener must be non-null in that case.
        if (PayManagerTemplate.getInstance().supportExit()) {
            PayManagerTemplate.getInstance().exit(act);
        } else {
            listener.showExit();
        }


    }

    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each result goes to the pay manager first and then to the login manager, and both
        // receive every request code.
        PayManagerTemplate.getInstance().onActivityResult(requestCode, resultCode, data);
        DBTClient.getManager(DBTLoginManager.class).onActivityResult(requestCode, resultCode, data);
    }


    public static void initPayInStartAct(final Context ctx) {
        UserApp.initPayInStartAct(ctx);
    }

    public static void initPayInGameFirstSceneLoadEnd(final Activity act) {
        UserApp.initPayInGameFirstSceneLoadEnd(act);
    }

    /**
     * 动态设置支付模块绑定新的Activity
     *
     * @param act
     */
    public static void setPayActivity(Activity act) {
        // Replaces the pay manager's current context with act.
        PayManagerTemplate.getInstance().setContext(act);
    }

    /**
     * 游戏请求订单信息
     *
     * @param productid     商品id
     * @param codeStr       订单消息
     * @param orderCallBack 订单回调
     */
    public static void buyProduct(String productid, String codeStr, PayManagerCom.NewOrderInfoCallback orderCallBack) {
        //在支付之前先设置广告不弹屏
        CommonUtil.setAllowShowInter(false);
        // Interstitials stay off after this call, because nothing in this class turns them back
        // on.
        PayManagerTemplate.newOrderInfoByGameStatic(productid, codeStr, orderCallBack);
    }

    /**
     * 购买成功的通知
     *
     * @param productid 商品id
     */
    public static void notifyProductResult(String productid) {
        PayManagerTemplate.buySuccessCallBackFormUserStatic(productid);
    }

    /**
     * 查询失败的订单
     *
     * @param getFailedOrdersByPlatCallback
     */
    public static void getFailedOrders(PayManagerCom.GetFailedOrdersByPlatCallback getFailedOrdersByPlatCallback) {
        PayManagerTemplate.getFailedOrdersByPlatStatic(getFailedOrdersByPlatCallback);
    }


    public static void showFeedback(final Context ctx) {
        FeedbackAPI.showFeedback(ctx);
    }

    /**
     * 获取版号信息
     */
    public static String getGameBanhaoString() {
        return BanhaoAPI.getBanhaoString();
    }

    /**
     * 获取版号编码
     */
    public static String getGameBanhaoCode() {
        return BanhaoAPI.getBanhaoCode();
    }


    public static void jumpToPrivacyPolicyView(Activity act) {

        // Blocks interstitials before opening the policy page, as the other full-screen prompts in
        // this class also do.
        CommonUtil.setAllowShowInter(false);
        PrivacyHelper.gotoPrivacyPolicyStatic(act);
    }

    public static void jumpToUserAgreementView(Activity act) {
        CommonUtil.setAllowShowInter(false);
        PrivacyHelper.gotoTermsServiceStatic(act);
    }

    /**
     * online config
     *
     * @param str 开关名称
     * @return 在线参数值，出错时为空串
     */
    public static String getOnlineConfigParams(String str) {
        // Starts as an empty string, so an exception from the agent yields "" and does not
        // propagate; a normal call returns whatever the agent returns.
        String ret = "";

        try {
            ret = DBTOnlineConfigAgent.getConfigParams(str);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return ret;
    }

    public static String getChannel(Context ctx) {
        DBTLogger.PublicLogD("CP调用了getChannel方法");
        // ctx is not used; the channel comes from UserApp.
        return UserApp.getUmengChannel();
    }

    public static void setLogEnabled(boolean enabled) {
        // Writes a global static flag, so it changes logging for all code that reads
        // Constant.DEBUGMODE, not only for this class.
        Constant.DEBUGMODE = enabled;
    }

    public static boolean isLocationInEea() {
        // Returns the GDPR manager's answer unchanged after logging it.
        boolean isLocationInEea = DBTClient.getManager(NewGDPRManager.class).locationInEeaOrUnknown();
        DBTLogger.PublicLogD("isLocationInEea:" + isLocationInEea);
        return isLocationInEea;
    }

    public static void showGDPRDialogInGame(Activity act, NewGDPRDelegate listener) {
        DBTLogger.PublicLogD("showGDPRDialogInGame");
        CommonUtil.setAllowShowInter(false);
        // Passes 0 and an empty string as fixed arguments to showGDPRInApp.
        DBTClient.getManager(NewGDPRManager.class).showGDPRInApp(act, 0, "", listener);
    }

    public static void showGDPRDialogInLuncher(Activity act, NewGDPRDelegate listener) {
        DBTLogger.PublicLogD("showGDPRDialogInLuncher");
        CommonUtil.setAllowShowInter(false);
        DBTClient.getManager(NewGDPRManager.class).showGDPRInLauncher(act, listener);
    }

    public static void jumpLeisureSubject() {
        DBTLogger.PublicLogD("jumpLeisureSubject");
        CommonUtil.setAllowShowInter(false);
        PayManagerTemplate.getInstance().jumpLeisureSubject();
    }

    /**
     * description: 敏感词检测
     *
     * @param word 需要检测的字符
     * @return java.lang.String 检测到的敏感词， 没有则为空串 ，多个敏感用,隔开
     */
    public static String checkSensitiveWord(String word) {
        DBTLogger.LogD(TAG, "checkSensitiveWord,游戏调用敏感词检测");
        // The found words are joined with commas: a set {a, b} becomes "a,b," in the loop and
        // "a,b" once the trailing comma is cut. The order follows the set's iteration order, and a
        // null or empty set returns "".
        Set<String> sensitiveWordAll = SensitiveWordUtil.getSensitiveWord(word);
        String result = "";
        if (sensitiveWordAll != null && !sensitiveWordAll.isEmpty()) {
            StringBuffer buffer = new StringBuffer();
            for (String str : sensitiveWordAll) {
                buffer.append(str);
                buffer.append(",");
            }

            result = buffer.toString();
            // The set is non-empty here, so the buffer always ends in a comma and this cut removes
            // only that comma.
            result = result.substring(0, result.length() - 1);

        }

        return result;
    }

    public static void goEvaluate(Activity act) {
        // The local CommentType defaults to 0 but the online one defaults to 1, so a missing
        // online value does not block the review; both must equal 1. For example, local 1 with
        // online missing takes the review path, while local 0 always shows the comment dialog.
        int commentType = DBTConstantReader.getAdsContantValueInt( "CommentType", 0);
        int commentTypeOnline = TypeUtil.ObjectToIntDef(BaseActivityHelper.getOnlineConfigParams("CommentType"), 1);
        DBTLogger.LogD(TAG, "commentType:" + commentType + ",commentTypeOnline:" + commentTypeOnline);
        if (commentType == 1 && commentTypeOnline == 1) {
            // The review call runs on the UI thread and is reached by reflection, so this class
            // builds without that review class. Any failure, such as the class or method being
            // absent, is only logged, and no comment dialog is shown in its place.
            act.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        Class<?> cls = Class.forName("com.pdragon.third.manager.DBTInAppReview");
                        Method method = cls.getMethod("reviewToGooglePlay");
                        // The receiver is null because the method is invoked as a static method.
                        method.invoke(null);
                    } catch (Exception e) {
                        e.printStackTrace();
                        DBTLogger.LogD("游戏调用inAppReviewStatic应用内评价报错：" + e.getMessage());
                    }
                }
            });
        } else {
            UserFeedbackUtils.showComment(act);
        }

    }


    /**
     * 获取organicInstall
     *
     * @return -1 如果SDK没有传递AF_STATUS进来；  0 如果AF_STATUS=Organic；
     * 1 如果AF_STATUS 是其它字符串
     */
    public static int getOrganicInstall() {
        DBTLogger.LogD("游戏调用获取getOrganicInstallStatic");
        // AF_STATUS is read from shared preferences: an empty or missing value gives -1, "organic"
        // in any letter case gives 0, and anything else, such as "Non-organic", gives 1.
        String af_status = SharedPreferencesUtil.getInstance().getString(UserApp.curApp(), "AF_STATUS", "");
        if (TextUtils.isEmpty(af_status)) {
            return -1;
        } else if ("Organic".equalsIgnoreCase(af_status)) {
            return 0;
        } else {
            return 1;
        }
    }

    /**
     * @return 获取ABChannelId
     */
    public static int getABChannelId() {
        DBTLogger.LogD("游戏调用getABChannelId");
        return ChannelUtil.instance().getAppChannelId();
    }

    public static void onEvent(String eventId, String label, int number) {
        DBTLogger.LogD("游戏调用onEvent:" + eventId);
        // Passes the current app context from UserApp; the other event methods below pass no
        // context.
        StatisticUtils.onEvent(UserApp.curApp(), eventId, label, number);
    }

    public static void onEventOnlyOnce(String eventId, String label, int number) {
        DBTLogger.LogD("游戏调用onEventOnlyOnce:" + eventId);
        StatisticUtils.onEventOnlyOnce(eventId, label, number);
    }

    public static void onNewEvent(String eventId) {
        DBTLogger.LogD("游戏调用onNewEvent:" + eventId);
        StatisticUtils.onNewEvent(eventId);
    }

    public static void onNewEvent(String eventId, String jsonParams) {
        DBTLogger.LogD("游戏调用onNewEvent:" + eventId + " json:" + jsonParams);
        StatisticUtils.onNewEvent(eventId, jsonParams);
    }

    public static void onNewEventDurationStart(String labelId) {
        DBTLogger.LogD("游戏调用onNewEventDurationStart:" + labelId);
        StatisticUtils.onNewEventDurationStart(labelId);
    }

    public static void onNewEventDurationEnd(String labelId) {
        DBTLogger.LogD("游戏调用onNewEventDurationEnd:" + labelId);
        StatisticUtils.onNewEventDurationEnd(labelId);
    }

    public static void onNewEventOnlyOnce(String eventId) {
        DBTLogger.LogD("游戏调用onNewEventOnlyOnce:" + eventId);
        StatisticUtils.onNewEventOnlyOnce(eventId);
    }

    public static void onNewEventOnlyOnce(String eventId, String jsonParams) {
        DBTLogger.LogD("游戏调用onNewEventOnlyOnce:" + eventId + " json:" + jsonParams);
        StatisticUtils.onNewEventOnlyOnce(eventId, jsonParams);
    }

    public static void onDuration(String eventId, String label, int du) {
        DBTLogger.LogD("游戏调用onDuration:" + eventId);
        // Forwards du as the duration argument of onEventDuration, even though this wrapper is
        // named onDuration.
        StatisticUtils.onEventDuration(eventId, label, du);
    }

    /**
     * 设置AF用户id
     *
     * @param afuid
     */
    public static void setAFUid(String afuid) {
        DBTLogger.LogD("游戏调用setAFUid:" + afuid);
        AFInfoUtils.getInstance().setAfUid(afuid);
    }

    public static void setAFChannel(String afchannel) {
        DBTLogger.LogD("游戏调用setAFChannel:" + afchannel);
        AFInfoUtils.getInstance().setAfChannel(afchannel);
    }

    /**
     * 显示实名认证提示框
     */
    public static void showEligibleAgeAlertStatic() {
        DBTLogger.LogD(TAG, "showEligibleAgeAlertStatic");
        //调用强弹提示，屏蔽关闭广告弹屏
        CommonUtil.setAllowShowInter(false);
        // The alert is shown on UserApp's top activity, not on an activity passed in by the
        // caller.
        EligibleAgeHelper.showEligibleAgeAlert(UserApp.getTopAct());
    }

    /**
     * 当前地区是否展示未成年提示
     */
    public static boolean isShowUnderAgeIconStatic() {
        boolean isShowUnderAge = false;
        // A missing AppLocation reads as 0 and so counts as inland.
        boolean isInland = AdsContantReader.getAdsContantValueInt( "AppLocation", 0) == 0;
        if (isInland) {
            String cLang = DevicesUtils.getCurrentLanguage(UserApp.curApp());
            // The result can be true only when AppLocation is 0 and the device language is "cn",
            // ignoring case; then the ShowUnderAgeIcon constant decides, defaulting to true. Every
            // other case returns false.
            if ("cn".equalsIgnoreCase(cLang)) {
                isShowUnderAge = AdsContantReader.getAdsContantValueBool("ShowUnderAgeIcon", true);
            }
        }


        DBTLogger.LogD(TAG, "isShowUnderAgeIconStatic:" + isShowUnderAge);
        return isShowUnderAge;
    }

    /**
     * 获取未成年等级码，不展示未成年提示时为0
     */
    public static int getUnderAgeLimitLevelStatic() {
        int level = 0;
        // Reuses isShowUnderAgeIconStatic, so the level is 0 whenever the icon is hidden; for
        // example, AppLocation 1 gives 0 without asking EligibleAgeHelper.
        if (isShowUnderAgeIconStatic()) {
            level = EligibleAgeHelper.getUnderAgeLimitLevelStatic();
        }
        DBTLogger.LogD(TAG, "getUnderAgeLimitLevelStatic---level:" + level);
        return level;
    }

    /**
     * 刷新当前用户信息
     */
    public static void flushCurrentUserInfo(String boorScore) {
        // Passes boorScore unchanged to the statistic helper.
        NDStatisticHelper.flushCurrentUserInfo(boorScore);
    }
}
