/*
 * Wraps one Dbt splash, banner, interstitial, video and native ad object behind a lazily built
 * singleton reached through getInstance. initAds stores the Activity and creates only the ad types
 * whose flags are true. The show, hide and ready methods then act on those objects, passing the
 * stored Activity where the SDK needs one. Each type's listener turns SDK events into a JSON
 * string through getJsonString and hands it to the matching static VALDARIXPlug callback. The
 * video listener keeps the videoRewarded flag across events, so that one close callback can report
 * whether a reward was earned.
 */
package com.valdarix.plug.unity;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.valdarix.ad.DbtBannerAd;
import com.valdarix.ad.DbtInterstitialAd;
import com.valdarix.ad.DbtNativeAd;
import com.valdarix.ad.DbtSplashAd;
import com.valdarix.ad.DbtVideoAd;
import com.valdarix.ad.listener.DbtBannerListener;
import com.valdarix.ad.listener.DbtIntersListener;
import com.valdarix.ad.listener.DbtNativeListener;
import com.valdarix.ad.listener.DbtSplashListener;
import com.valdarix.ad.listener.DbtVideoListener;
import com.google.gson.Gson;
import com.jh.adapters.DAUFeedNativeAdapter;

import java.util.HashMap;

/**
 * Bridges the Dbt ad SDK to VALDARIXPlug: each ad event is forwarded as a JSON string built from a
 * small map, always with a "code" key.
 */
public class VALDARIXAds {
    private static final String TAG = VALDARIXAds.class.getSimpleName();

    /**
     * Created on the first getInstance call. The double check under LOCK means concurrent first
     * calls build only one instance.
     */
    private static VALDARIXAds instance = null;
    private static final Object LOCK = new Object();

    /**
     * Set by initAds and passed to showBanner, hideBanner, showInters, playVideoAds and
     * showNativeAd. Until initAds runs, those calls pass null.
     */
    private Activity adActivity = null;

    /**
     * Each of these fields stays null unless initAds ran with its flag set. Banner and
     * interstitial methods use their field without a null check, so initBanner or initInters must
     * run before showBanner, hideBanner, isInterstitialReady or showInters.
     */
    private DbtSplashAd mSplashAd = null;
    private DbtBannerAd mBannerAd = null;
    private DbtInterstitialAd mInterstitialAd = null;
    private DbtVideoAd mVideoAd = null;
    private DbtNativeAd mNativeAd = null;

    /**
     * Written only by InnerVideoListener and read on close to choose the reported code.
     */
    private boolean videoRewarded = false;

    public static VALDARIXAds getInstance() {
        if (null == instance) {
            synchronized (LOCK) {
                if (null == instance) {
                    instance = new VALDARIXAds();
                }
            }
        }
        return instance;
    }

    /**
     * A second call rebinds adActivity and builds new ad objects for the flags that are true.
     * Objects for false flags keep their earlier value, including null.
     */
    public void initAds(Activity activity, boolean dbtSplash, boolean dbtBanner, boolean dbtInterstitial, boolean dbtVideo, boolean dbtNative) {
        adActivity = activity;
        if (dbtSplash) {
            initSplash(activity);
        }
        if (dbtBanner) {
            initBanner();
        }
        if (dbtInterstitial) {
            initInters();
        }
        if (dbtVideo) {
            initVideoAds();
        }
        if (dbtNative) {
            initNativeAd();
        }
    }

    public void setTimeInterval(int timeInterval) {
    }

    public void initSplash(final Activity activity) {
        DbtSplashListener listener = new DbtSplashListener() {

            @Override
            public void onShowAd() {
                Log.d(TAG, "onShowAd");
                HashMap<String, Object> map = new HashMap<>();
                map.put("code", 0);
                VALDARIXPlug.onSplashShowCallback(getJsonString(map));
            }

            @Override
            public void onReceiveAdSuccess() {
                Log.d(TAG, "onReceiveAdSuccess");
            }

            @Override
            public void onReceiveAdFailed(String errMsg) {
                Log.d(TAG, "onReceiveAdFailed errMsg : " + errMsg);
                // A failed load tears the splash down the same way a close does, but no callback
                // is sent to VALDARIXPlug.
                destroySplash(activity);
            }

            @Override
            public void onCloseAd() {
                Log.d(TAG, "onCloseAd");
                // The splash is destroyed before VALDARIXPlug is told it closed.
                destroySplash(activity);
                HashMap<String, Object> map = new HashMap<>();
                map.put("code", 0);
                VALDARIXPlug.onSplashCloseCallback(getJsonString(map));
            }

            @Override
            public void onClickAd() {
                Log.d(TAG, "onClickAd");
                HashMap<String, Object> map = new HashMap<>();
                map.put("code", 0);
                VALDARIXPlug.onSplashClickCallback(getJsonString(map));
            }
        };
        // This class has no separate splash show call: constructing the object is the only step
        // here. It uses the activity passed to initSplash rather than adActivity.
        mSplashAd = new DbtSplashAd(activity, null, listener);
    }

    /**
     * Does nothing if initSplash never ran. mSplashAd keeps its reference after destroy.
     */
    public void destroySplash(Activity activity) {
        if (mSplashAd != null) {
            mSplashAd.destroy(activity);
        }
    }

    public void initBanner() {
        Log.e("++++++++++", "=========1=======");
        DbtBannerListener bannerListener = new DbtBannerListener() {
            public void onShowAd() {
                Log.d(TAG, "onShowAd");
                HashMap<String, Object> map = new HashMap<>();
                map.put("code", 0);
                VALDARIXPlug.onBannerShowCallback(getJsonString(map));
            }

            // For the banner, load success and failure are only logged; VALDARIXPlug hears only
            // show, close and click.
            public void onReceiveAdSuccess() {
                Log.d(TAG, "onReceiveAdSuccess");
            }

            public void onReceiveAdFailed(String errMsg) {
                Log.d(TAG, "onReceiveAdFailed error : " + errMsg);
            }

            public void onCloseAd() {
                Log.d(TAG, "onCloseAd");
                HashMap<String, Object> map = new HashMap<>();
                map.put("code", 0);
                VALDARIXPlug.onBannerCloseCallback(getJsonString(map));
            }

            public void onClickAd() {
                Log.d(TAG, "onClickAd");
                HashMap<String, Object> map = new HashMap<>();
                map.put("code", 0);
                VALDARIXPlug.onBannerClickCallback(getJsonString(map));
            }

        };
        // The banner object is built without an Activity. showBanner and hideBanner supply
        // adActivity on each call.
        mBannerAd = new DbtBannerAd(bannerListener);
    }

    public void showBanner(int position) {
        Log.e("++++++++++", "=========2=======");
        Log.d(TAG, "show_banner:" + position);
        // position is handed to the SDK unchanged; its meaning is set there.
        mBannerAd.showBanner(adActivity, position);
    }

    public void hideBanner() {
        Log.d(TAG, "hide_banner");
        mBannerAd.hideBanner(adActivity);
    }

    public void initInters() {
        DbtIntersListener adListener = new DbtIntersListener() {

            public void onShowAd() {
                Log.d(TAG, "onShowAd");
                HashMap<String, Object> map = new HashMap<>();
                map.put("code", 0);
                VALDARIXPlug.onInterstitialShowCallback(getJsonString(map));
            }

            // As with the banner, load results stay in the log, and only show, close and click
            // reach VALDARIXPlug.
            public void onReceiveAdSuccess() {
                Log.d(TAG, "onReceiveAdSuccess");
            }

            public void onReceiveAdFailed(String errMsg) {
                Log.d(TAG, "onReceiveAdFailed error : " + errMsg);
            }

            public void onCloseAd() {
                Log.d(TAG, "onCloseAd");
                HashMap<String, Object> map = new HashMap<>();
                map.put("code", 0);
                VALDARIXPlug.onInterstitialCloseCallback(getJsonString(map));
            }

            public void onClickAd() {
                Log.d(TAG, "onClickAd");
                HashMap<String, Object> map = new HashMap<>();
                map.put("code", 0);
                VALDARIXPlug.onInterstitialClickCallback(getJsonString(map));
            }

        };
        mInterstitialAd = new DbtInterstitialAd(adListener);
    }

    public boolean isInterstitialReady(String tradePoint) {
        // The SDK is queried on each call, and nothing is cached here.
        return mInterstitialAd.isInterstitialReady(tradePoint);
    }

    /**
     * Shows only when the SDK reports ready for this tradePoint. Otherwise it only logs, and no
     * callback reaches VALDARIXPlug.
     */
    public void showInters(String tradePoint) {
        if (mInterstitialAd.isInterstitialReady(tradePoint)) {
            Log.d(TAG, "show_inters");
            mInterstitialAd.showInterstitalView(adActivity, tradePoint);
        } else {
            Log.d(TAG, "展示广告有时间间隔，具体信息请查看log");
        }
    }

    public void initVideoAds() {
        InnerVideoListener innerVideoListener = new InnerVideoListener();
        mVideoAd = new DbtVideoAd(innerVideoListener);

    }

    public void playVideoAds() {
        if (mVideoAd != null) {
            // Does nothing if initVideoAds has not run. The outcome reaches VALDARIXPlug later,
            // through InnerVideoListener.onVideoAdClosed.
            mVideoAd.showVideo(adActivity, 1);
        }
    }

    public boolean isVideoReady() {
        // Reports false while mVideoAd is null, so a caller cannot tell "not initialised" from
        // "not loaded".
        boolean isReady = false;
        if (mVideoAd != null) {
            isReady = mVideoAd.isVideoReady();
        }
        return isReady;
    }

    /**
     * Tracks reward across one playback: reset on start, set on reward, read and reset on close.
     */
    class InnerVideoListener implements DbtVideoListener {

        public void onVideoStarted() {
            Log.d(TAG, "onVideoStarted");
            videoRewarded = false;
        }

        /**
         * tradePoint is ignored here; only the flag records that a reward happened.
         */
        public void onVideoRewarded(String tradePoint) {
            Log.d(TAG, "onVideoRewarded 视频播放完毕，可发放奖励");
            videoRewarded = true;
        }

        public void onVideoCompleted() {
            Log.d(TAG, "onVideoCompleted");
        }

        /**
         * Load success and failure only log. Close is the only video event that reaches
         * VALDARIXPlug.
         */
        public void onVideoAdLoaded() {
            Log.d(TAG, "onVideoAdLoaded");
        }

        public void onVideoAdFailedToLoad(String error) {
            Log.d(TAG, "onVideoAdFailedToLoad error : " + error);
        }

        public void onVideoAdClosed() {
            Log.d(TAG, "onVideoAdClosed");
            // Example: start, reward, close sends code 0; start then close with no reward sends
            // code -1. Clearing the flag here stops a reward from one playback being counted for a
            // later close.
            int rewardCode = videoRewarded ? 0 : -1;
            videoRewarded = false;
            HashMap<String, Object> map = new HashMap<>();
            map.put("code", rewardCode);
            VALDARIXPlug.onVideoRewardedCallback(getJsonString(map));
        }
    }

    public void initNativeAd() {
        DbtNativeListener nativeAdListener = new DbtNativeListener() {

            public void onReceiveNativeAdSuccess(DAUFeedNativeAdapter adapter, final HashMap<String, Object> params) {
                // Neither adapter nor params is forwarded; VALDARIXPlug receives only a code.
                Log.d(TAG, "onReceiveNativeAdSuccess");
                HashMap<String, Object> map = new HashMap<>();
                map.put("code", 0);
                VALDARIXPlug.onReceiveNativeAdSuccessCallback(getJsonString(map));
            }

            public void onReceiveNativeAdFailed(DAUFeedNativeAdapter adapter, String error) {
                Log.d(TAG, "onReceiveNativeAdFailed");
                HashMap<String, Object> map = new HashMap<>();
                // The failure callback also sends code 0, and the error text goes only to the log.
                map.put("code", 0);
                VALDARIXPlug.onReceiveNativeAdFailedCallback(getJsonString(map));
            }

            public void onShowNativeAd(DAUFeedNativeAdapter adapter) {
                Log.d(TAG, "onShowNativeAd");
                HashMap<String, Object> map = new HashMap<>();
                map.put("code", 0);
                VALDARIXPlug.onShowNativeAdCallback(getJsonString(map));
            }

            public void onClickNativeAd(DAUFeedNativeAdapter adapter) {
                Log.d(TAG, "onClickNativeAd");
                HashMap<String, Object> map = new HashMap<>();
                map.put("code", 0);
                VALDARIXPlug.onClickNativeAdCallback(getJsonString(map));
            }

            public void onNativeAdClose(DAUFeedNativeAdapter adapter) {
                Log.d(TAG, "onNativeAdClose");
                HashMap<String, Object> map = new HashMap<>();
                map.put("code", 0);
                VALDARIXPlug.onNativeAdCloseCallback(getJsonString(map));
            }

            public void onNativeAdVisible(DAUFeedNativeAdapter adapter, int visibility) {
                Log.d(TAG, "onNativeAdVisible");
                HashMap<String, Object> map = new HashMap<>();
                map.put("code", 0);
                // Visibility is the only native event that adds a key besides code. For example,
                // visibility 0 yields a map with code 0 and visible 0.
                map.put("visible", visibility);
                VALDARIXPlug.onNativeAdVisibleCallback(getJsonString(map));
            }
        };
        mNativeAd = new DbtNativeAd(nativeAdListener);
    }

    public void showNativeAd(int align) {
        if (mNativeAd != null) {
            mNativeAd.showNative(adActivity, align);
        }
    }

    public void removeNativeAd() {
        if (mNativeAd != null) {
            mNativeAd.removeNative();
        }
    }

    /**
     * Only the interstitial is destroyed here. The splash has its own destroySplash, and the other
     * ad objects are not released in this method.
     */
    public void onDestory() {
        if (mInterstitialAd != null) {
            mInterstitialAd.destroy();
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the video object receives activity results. It is skipped when video was never
        // initialised.
        if (mVideoAd != null) {
            mVideoAd.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * A new Gson is built on every call. Keys follow HashMap iteration order, so the field order
     * in the JSON is not fixed.
     */
    private String getJsonString(HashMap<String, Object> map){
        Gson gson=new Gson();
        return gson.toJson(map);
    }
}
