/*
 * Every public method is static and stateless and differs from the others only in the method name
 * it passes to send. The text each caller passes, in the tests a JSON object, usually with a code
 * field, reaches the game unchanged.
 */
package com.valdarix.plug.unity;

import com.unity3d.player.UnityPlayer;

/**
 * Hands the results of VALDARIXAds, VALDARIXLogin and VALDARIXPay to the game: each callback sends its
 * message to the game object GAME_OBJECT under the callback's own name.
 */
public class VALDARIXPlug {
    /**
     * The game's scene must hold an object of exactly this name, with methods named like the
     * callbacks below. GameTestBase also builds its log prefix from this constant.
     */
    public static final String GAME_OBJECT = "VALDARIXPlug";

    /**
     * The only place that talks to Unity. A callback whose name string differs from the game
     * script's method name is not received there.
     */
    private static void send(String method, String msg) {
        UnityPlayer.UnitySendMessage(GAME_OBJECT, method, msg);
    }

    public static void onSplashShowCallback(String msg) {
        send("onSplashShowCallback", msg);
    }

    public static void onSplashCloseCallback(String msg) {
        send("onSplashCloseCallback", msg);
    }

    public static void onSplashClickCallback(String msg) {
        send("onSplashClickCallback", msg);
    }

    public static void onBannerShowCallback(String msg) {
        send("onBannerShowCallback", msg);
    }

    public static void onBannerCloseCallback(String msg) {
        send("onBannerCloseCallback", msg);
    }

    public static void onBannerClickCallback(String msg) {
        send("onBannerClickCallback", msg);
    }

    public static void onInterstitialShowCallback(String msg) {
        send("onInterstitialShowCallback", msg);
    }

    public static void onInterstitialCloseCallback(String msg) {
        send("onInterstitialCloseCallback", msg);
    }

    public static void onInterstitialClickCallback(String msg) {
        send("onInterstitialClickCallback", msg);
    }

    /**
     * In the tests the code is 0 when the video was closed after its reward and -1 when it was
     * closed before.
     */
    public static void onVideoRewardedCallback(String msg) {
        send("onVideoRewardedCallback", msg);
    }

    /**
     * Sent when native ad loading finishes: success on a load, failure when loading offline.
     */
    public static void onReceiveNativeAdSuccessCallback(String msg) {
        send("onReceiveNativeAdSuccessCallback", msg);
    }

    public static void onReceiveNativeAdFailedCallback(String msg) {
        send("onReceiveNativeAdFailedCallback", msg);
    }

    public static void onShowNativeAdCallback(String msg) {
        send("onShowNativeAdCallback", msg);
    }

    public static void onClickNativeAdCallback(String msg) {
        send("onClickNativeAdCallback", msg);
    }

    public static void onNativeAdCloseCallback(String msg) {
        send("onNativeAdCloseCallback", msg);
    }

    /**
     * The message carries a visible field holding View.VISIBLE or View.GONE.
     */
    public static void onNativeAdVisibleCallback(String msg) {
        send("onNativeAdVisibleCallback", msg);
    }

    public static void onLoginSuccessCallback(String msg) {
        send("onLoginSuccessCallback", msg);
    }

    /**
     * The game's receiving method must carry this exact name, the spelling Faild included. The
     * same holds for onSwitchLoginFaildCallback.
     */
    public static void onLoginFaildCallback(String msg) {
        send("onLoginFaildCallback", msg);
    }

    public static void onSwitchLoginSuccessCallback(String msg) {
        send("onSwitchLoginSuccessCallback", msg);
    }

    public static void onSwitchLoginFaildCallback(String msg) {
        send("onSwitchLoginFaildCallback", msg);
    }

    /**
     * The tests see code 0, -1 and 1 here. The -1 result also carries an errorMsg field.
     */
    public static void onPayResultCallback(String msg) {
        send("onPayResultCallback", msg);
    }

    /**
     * When there are no failed orders the message is exactly {"code":0}. Otherwise code is 1 and
     * the orders are listed with their productId.
     */
    public static void getFailedOrdersByPlatCallback(String msg) {
        send("getFailedOrdersByPlatCallback", msg);
    }
}
