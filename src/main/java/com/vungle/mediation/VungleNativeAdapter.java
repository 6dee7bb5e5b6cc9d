/*
 * Adapts Vungle native MREC ads to the Google Mobile Ads custom native event interface.
 * requestNativeAd parses the app and placement ids, rejects non-unified requests, finishes any ad
 * still held in VungleMrecHolder and initializes the SDK. On success, loadAd validates the
 * placement and loads the ad. When the ad loads, createNativeAdView fetches and renders it and
 * stores it in the holder and in nativeAdView. Only then is a VungleNativeAdMapper built, because
 * its constructor reads nativeAdView. Playback callbacks forward impressions, clicks and closes to
 * the listener and ReportManager, and pause and resume toggle the ad's visibility.
 */
package com.vungle.mediation;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.google.ads.ReportManager;
import com.google.ads.mediation.vungle.VungleInitializer;
import com.google.ads.mediation.vungle.VungleMediationAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.mediation.NativeMediationAdRequest;
import com.google.android.gms.ads.mediation.UnifiedNativeAdMapper;
import com.google.android.gms.ads.mediation.customevent.CustomEventNative;
import com.google.android.gms.ads.mediation.customevent.CustomEventNativeListener;
import com.vungle.warren.AdConfig;
import com.vungle.warren.LoadAdCallback;
import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.Vungle;
import com.vungle.warren.VungleNativeAd;
import com.vungle.warren.error.VungleException;

import java.util.Map;

public class VungleNativeAdapter implements CustomEventNative {
    private VungleManager mVungleManager;
    private CustomEventNativeListener mCustomEventNativeListener;
    private String mAppId;
    private String mPid;
    private Context mContext;
    private AdConfig adConfig;
    private VungleNativeAd vungleNativeAd;
    /**
     * The rendered ad view. It is set only by a successful createNativeAdView, and the mapper
     * constructor reads it as the media view.
     */
    private View nativeAdView;

    @Override
    public void requestNativeAd(Context context, final CustomEventNativeListener listener, String serverParameter,
                                NativeMediationAdRequest mediationAdRequest, Bundle serverExtras) {
        mContext = context;
        mCustomEventNativeListener = listener;

        log("requestNativeAd serverParameter: " + serverParameter);
        // serverParameter must hold the app id and the placement id separated by a comma. For
        // example, "app1,place1" gives mAppId "app1" and mPid "place1", and any further parts are
        // ignored.
        String[] ids = serverParameter.split(",");
        mAppId = ids[0];
        mPid = ids[1];
        // A non-unified request fails with the invalid-request code and returns before any report,
        // config or SDK work.
        if (!mediationAdRequest.isUnifiedNativeAdRequested()) {
            String errorMessage = " Failed to load ad. Request must be for unified native ads.";
            log(errorMessage);
            if (listener != null) {
                listener.onAdFailedToLoad(new AdError(AdRequest.ERROR_CODE_INVALID_REQUEST,
                        "Failed to load ad.", "Failed to load ad. Request must be for unified native ads."));
            }
            return;
        }
        ReportManager.getInstance().reportRequestAd(mPid);
        // true is the default for startMuted when the extras bundle lacks that key.
        adConfig = adConfigWithNetworkExtras(serverExtras, true);
        // Stops the MREC left over from an earlier request before a new one is loaded in its
        // place.
        if (VungleMrecHolder.getInstance().getVungleNativeAd() != null){
            VungleMrecHolder.getInstance().destroyNativeAd();
        }
        // Initialization uses the application context. Only the success path continues to loadAd,
        // and an error goes straight to the listener.
        VungleInitializer.getInstance().initialize(mAppId, mContext.getApplicationContext(), new VungleInitializer.VungleInitializationListener() {
            @Override
            public void onInitializeSuccess() {
                log("requestNativeAd onInitializeSuccess");
                loadAd();
            }

            @Override
            public void onInitializeError(AdError error) {
                if (listener != null) {
                    listener.onAdFailedToLoad(error);
                    log("requestNativeAd onInitializeError " + error.getMessage());
                }
            }
        });
    }


    private void loadAd() {
        mVungleManager = VungleManager.getInstance();
        // The placement check runs after initialization. An invalid id fails with code 101 in the
        // adapter's error domain, and no load starts.
        if (!mVungleManager.isValidPlacement(mPid)) {
            String errorMessage = "Failed to load ad from Vungle. Missing or Invalid Placement ID.";
            String errorDomain = VungleMediationAdapter.ERROR_DOMAIN;
            AdError error = new AdError(101, errorMessage, errorDomain);
            if (mCustomEventNativeListener != null) {
                log(error.getMessage());
                mCustomEventNativeListener.onAdFailedToLoad(error);
            }
            return;
        }

        Vungle.loadAd(mPid, new LoadAdCallback() {
            @Override
            public void onAdLoad(String id) {
                log("onAdLoad " + VungleNativeAdapter.this);
                // With no listener, the view is not built and no success is reported.
                if (mCustomEventNativeListener != null) {
                    // The view must be built before the mapper, because its constructor reads
                    // nativeAdView. On failure, createNativeAdView has already reported the
                    // error, so onAdLoaded is skipped.
                    if(!createNativeAdView()){ //开始创建View。
                        return;
                    }

                    mCustomEventNativeListener.onAdLoaded(new VungleNativeAdMapper());
                    // Success is reported to ReportManager only after the listener has the mapper.
                    ReportManager.getInstance().reportRequestAdScucess(mPid);
                }
            }

            @Override
            public void onError(String id, VungleException exception) {
                // The mediation adapter's helper turns the SDK exception into an AdError before it
                // reaches the listener.
                AdError error = VungleMediationAdapter.getAdError(exception);
                log("onError: " + error.getMessage());
                if (mCustomEventNativeListener != null) {
                    mCustomEventNativeListener.onAdFailedToLoad(error);
                    ReportManager.getInstance().reportRequestAdError(mPid, 0, "Failed to load ad from Vungle:");
                }
            }
        });
    }

    /**
     * Defaults are MREC size and muted. defaultMuted is only used as the default for
     * "startMuted"; with a null bundle it has no effect.
     */
    public static AdConfig adConfigWithNetworkExtras(Bundle bundle, boolean defaultMuted) {
        final AdConfig adConfig = new AdConfig();
        adConfig.setAdSize(AdConfig.AdSize.VUNGLE_MREC);
        adConfig.setMuted(true);

        // Without a bundle the ad stays muted, and ordinal and orientation are not set. With a
        // bundle, missing keys fall back to defaultMuted, ordinal 0 and orientation 2.
        if (bundle != null) {
            adConfig.setMuted(bundle.getBoolean("startMuted", defaultMuted));
            adConfig.setOrdinal(bundle.getInt("ordinalViewCount", 0));
            adConfig.setAdOrientation(bundle.getInt("adOrientation", 2));
        }


        return adConfig;
    }


    /**
     * Returns true only when Vungle returns a native ad and that ad renders a non-null view. Each
     * failure reports a load error to the listener and ReportManager and returns false.
     */
    private boolean createNativeAdView() {
        vungleNativeAd = Vungle.getNativeAd(mPid, adConfig, new PlayAdCallback() {
            @Override
            public void creativeId(String creativeId) {
                log(" creativeId ");
            }

            @Override
            public void onAdStart(String id) {
                // Impressions come from onAdStart, because the mapper overrides impression
                // recording.
                if (mCustomEventNativeListener != null) {
                    mCustomEventNativeListener.onAdImpression();
                    log(" onAdStart 展示广告");
                    ReportManager.getInstance().reportShowAd(mPid);
                }
            }

            @Override
            public void onAdEnd(String id, boolean completed, boolean isCTAClicked) {
                log(" onAdEnd2 ");
            }

            @Override
            public void onAdEnd(String id) {
                log(" onAdEnd1 ");
                // Only the one-argument onAdEnd forwards a close to the listener; the
                // three-argument form only logs.
                if (mCustomEventNativeListener != null) {
                    mCustomEventNativeListener.onAdClosed();
                }
            }

            @Override
            public void onAdClick(String placementReferenceId) {
                // A click is forwarded as clicked, opened and left-application in that order,
                // because the mapper overrides click handling.
                if (mCustomEventNativeListener != null) {
                    mCustomEventNativeListener.onAdClicked();
                    mCustomEventNativeListener.onAdOpened();
                    mCustomEventNativeListener.onAdLeftApplication();
                    log(" onAdClicked 点击广告");
                    ReportManager.getInstance().reportClickAd(mPid);
                }
            }

            @Override
            public void onAdRewarded(String id) {
                log(" onAdRewarded ");
            }

            @Override
            public void onAdLeftApplication(String id) {
                log(" onAdLeftApplication ");
            }

            @Override
            public void onError(String id, VungleException e) {
                log(" onError ");
            }

            @Override
            public void onAdViewed(String id) {
                log(" onAdViewed ");
            }
        });

        if (vungleNativeAd == null) {
            log("onError vungleNativeAd is null");
            AdError e = new AdError(0, "onError vungleNativeAd is null", "load fail");
            if (mCustomEventNativeListener != null) {
                mCustomEventNativeListener.onAdFailedToLoad(e);
                ReportManager.getInstance().reportRequestAdError(mPid, 0, "Failed to load ad from Vungle:");
            }
            return false;
        }

        // The ad is registered in the holder before rendering, so the next request will finish it
        // even when rendering fails.
        VungleMrecHolder.getInstance().setVungleNativeAd(vungleNativeAd);

        View nativeAd = vungleNativeAd.renderNativeView();
        if (nativeAd == null) {
            log("onError nativeAdView is null");
            AdError e = new AdError(0, "onError nativeAdView is null", "load fail");
            if (mCustomEventNativeListener != null) {
                mCustomEventNativeListener.onAdFailedToLoad(e);
                ReportManager.getInstance().reportRequestAdError(mPid, 0, "Failed to load ad from Vungle:");
            }
            return false;
        }
        this.nativeAdView = nativeAd;

        return true;
    }


    @Override
    public void onDestroy() {
        // Only logs; the held ad is finished by the next requestNativeAd through VungleMrecHolder.
        log("onDestroy");
    }

    @Override
    public void onPause() {
        log("onPause");
        // Pause and resume toggle the Vungle ad's visibility, and both do nothing before an ad has
        // been obtained.
        if (vungleNativeAd != null) {
            vungleNativeAd.setAdVisibility(false);
        }
    }

    @Override
    public void onResume() {
        log("onResume");
        if (vungleNativeAd != null) {
            vungleNativeAd.setAdVisibility(true);
        }
    }


    private void log(String message) {
        Log.d("VungleNativeAdapter ", message);
    }


    /**
     * An inner class, so its constructor can read the enclosing adapter's nativeAdView. Text, icon
     * and images are empty, and the rendered Vungle view serves as the media view.
     */
    class VungleNativeAdMapper extends UnifiedNativeAdMapper {

        public VungleNativeAdMapper() {
            setHeadline("");
            setBody("");
            setCallToAction("");
            setIcon(null);
            setImages(null);
            setExtras(new Bundle());
            setOverrideClickHandling(true);  //重写点击。
            setOverrideImpressionRecording(true); //重写曝光，

            setMediaView(nativeAdView); //重写这个view。

        }

        @Override
        public void trackViews(View v, Map<String, View> clickableAssetViews, Map<String, View> nonClickableAssetViews) {
            // Only logs, because the Vungle callbacks report clicks and impressions instead.
            log("trackViews view " + v);
        }

    }
}
