/*
 * Drives each ad kind through VALDARIXAds and checks the messages the game receives. Each ad is
 * added as the last child of the activity's content view, with child 0 as the tap target and child
 * 1 as the close button; the helpers rely on that layout. Offline cases clear the active network
 * through the ConnectivityManager shadow.
 */
package com.valdarix.plug.unity;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonParser;
import com.valdarix.GameTestBase;
import com.valdarix.ad.DbtVideoAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The five ad kinds through VALDARIXAds, as the game calls them and the player taps them. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest extends GameTestBase {
    /**
     * Exactly one {"code":0} message.
     */
    private static final List<String> ONCE = List.of("{\"code\":0}");
    /**
     * The shared instance. The video test builds its own so that it starts with nothing loaded.
     */
    private final VALDARIXAds ads = VALDARIXAds.getInstance();

    /** The ad placeholder shown over the activity, or null. */
    private ViewGroup shownAd() {
        ViewGroup content = act.findViewById(android.R.id.content);
        // The last child is taken because an ad is added on top of earlier views. Null when the
        // content frame is empty.
        return content.getChildCount() == 0 ? null : (ViewGroup) content.getChildAt(content.getChildCount() - 1);
    }

    private void tapAd() {
        shownAd().getChildAt(0).performClick();
    }

    private void closeAd() {
        shownAd().getChildAt(1).performClick();
    }

    private void goOffline() {
        shadowOf((ConnectivityManager) act.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    private static int visibility(String json) {
        return JsonParser.parseString(json).getAsJsonObject().get("visible").getAsInt();
    }

    @Test
    public void splashReportsShowClickCloseAndIsRemovedOnClose() {
        ads.initAds(act, true, false, false, false, false);
        // The splash is shown and reported during initAds, with no separate show call.
        assertEquals(ONCE, sent("onSplashShowCallback"));
        tapAd();
        assertEquals(ONCE, sent("onSplashClickCallback"));
        closeAd();
        assertEquals(ONCE, sent("onSplashCloseCallback"));
        assertNull(shownAd());

        // Offline, initAds adds no splash and sends no further show or close, so each list still
        // holds one entry.
        goOffline();
        ads.initAds(act, true, false, false, false, false);
        assertNull(shownAd());
        assertEquals(ONCE, sent("onSplashShowCallback"));
        assertEquals(ONCE, sent("onSplashCloseCallback"));
    }

    @Test
    public void bannerReportsShowClickClose() {
        ads.initAds(act, false, true, false, false, false);
        ads.showBanner(1);
        assertEquals(ONCE, sent("onBannerShowCallback"));
        tapAd();
        assertEquals(ONCE, sent("onBannerClickCallback"));
        // hideBanner removes the view without a close message. Only the close button sends one.
        ads.hideBanner();
        assertNull(shownAd());
        ads.showBanner(0);
        closeAd();
        assertEquals(ONCE, sent("onBannerCloseCallback"));
        assertNull(shownAd());
    }

    @Test
    public void interstitialShowsOnlyWhenReady() {
        ads.initAds(act, false, false, true, false, false);
        assertTrue(ads.isInterstitialReady("pause"));
        ads.showInters("pause");
        // Showing uses the interstitial up. A second show while it is not ready sends nothing, so
        // the show is reported once.
        assertFalse(ads.isInterstitialReady("pause"));
        ads.showInters("pause");
        assertEquals(ONCE, sent("onInterstitialShowCallback"));
        tapAd();
        closeAd();
        assertEquals(ONCE, sent("onInterstitialClickCallback"));
        assertEquals(ONCE, sent("onInterstitialCloseCallback"));
        // Closing makes the interstitial ready again.
        assertTrue(ads.isInterstitialReady("pause"));

        goOffline();
        ads.initInters();
        ads.showInters("pause");
        // Offline, initInters loads nothing, so showInters adds no second show message.
        assertEquals(1, sent("onInterstitialShowCallback").size());
    }

    @Test
    public void videoClosedAfterItsRewardReportsZeroAndBeforeItMinusOne() {
        VALDARIXAds fresh = new VALDARIXAds();
        fresh.playVideoAds();
        // Before initAds the video is not ready.
        assertFalse(fresh.isVideoReady());
        fresh.initAds(act, false, false, false, true, false);
        // Native ads were not enabled in initAds, so showNativeAd adds nothing.
        fresh.showNativeAd(0);
        assertNull(shownAd());
        assertTrue(fresh.isVideoReady());

        fresh.playVideoAds();
        // Idling exactly PLAY_MILLIS reaches the reward, so closing gives 0. One millisecond less
        // closes before it and gives -1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(DbtVideoAd.PLAY_MILLIS));
        closeAd();
        fresh.playVideoAds();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(DbtVideoAd.PLAY_MILLIS - 1));
        closeAd();
        assertEquals(List.of("{\"code\":0}", "{\"code\":-1}"), sent("onVideoRewardedCallback"));

        // Driving the inner listener directly: reward then close gives 0, and a further close with
        // no reward gives -1, so the reward is forgotten on each close.
        VALDARIXAds.InnerVideoListener listener = fresh.new InnerVideoListener();
        listener.onVideoRewarded("1");
        listener.onVideoAdClosed();
        listener.onVideoAdClosed();
        assertEquals(List.of("{\"code\":0}", "{\"code\":-1}", "{\"code\":0}", "{\"code\":-1}"),
                sent("onVideoRewardedCallback"));
    }

    @Test
    public void nativeAdReportsItsSixEvents() {
        ads.initAds(act, false, false, false, false, true);
        // Native success is reported during initAds.
        assertEquals(ONCE, sent("onReceiveNativeAdSuccessCallback"));
        ads.showNativeAd(1);
        assertEquals(ONCE, sent("onShowNativeAdCallback"));
        tapAd();
        assertEquals(ONCE, sent("onClickNativeAdCallback"));
        closeAd();
        assertEquals(ONCE, sent("onNativeAdCloseCallback"));
        ads.showNativeAd(0);
        ads.removeNativeAd();
        assertNull(shownAd());
        // Show and close give VISIBLE then GONE, and the second show and removeNativeAd give the
        // same pair.
        assertEquals(List.of(View.VISIBLE, View.GONE, View.VISIBLE, View.GONE),
                sent("onNativeAdVisibleCallback").stream().map(json -> visibility(json)).toList());

        goOffline();
        ads.initNativeAd();
        assertEquals(ONCE, sent("onReceiveNativeAdFailedCallback"));
    }

    @Test
    public void destroyEndsOnlyTheInterstitial() {
        ads.initAds(act, false, true, true, true, false);
        ads.showBanner(1);
        // onDestory ends only the interstitial: the video stays ready and the banner stays on
        // screen.
        ads.onDestory();
        assertFalse(ads.isInterstitialReady("pause"));
        assertTrue(ads.isVideoReady());
        assertNotNull(shownAd());
    }
}
