/*
 * Checks VungleNativeAdapter against the callbacks AdMob relies on. A hand-written listener
 * records each callback's name in order and keeps the last mapper and the last error. The request
 * helper builds a fresh adapter for each call, but events, mapper and error carry across requests
 * within one test, so the assertions compare whole event histories. JUnit makes a new instance for
 * each test method, so each test starts with an empty list. The tests cover a load with a click
 * and the lifecycle, three failure paths, and the mapping of network extras to an AdConfig.
 */
package com.vungle.mediation;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.mediation.UnifiedNativeAdMapper;
import com.google.android.gms.ads.mediation.customevent.CustomEventNativeListener;
import com.vungle.warren.AdConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.*;

/** AdMob mediation loads the Vungle MREC through VungleNativeAdapter. */
@RunWith(RobolectricTestRunner.class)
public class VungleNativeAdapterTest {
    /**
     * Built up to the resumed state once per test instance; the media view is attached to it.
     */
    private final Activity act = Robolectric.buildActivity(Activity.class).setup().get();
    /**
     * Event names in call order, shared by every adapter a test creates.
     */
    private final List<String> events = new ArrayList<>();
    /**
     * The last mapper passed to onAdLoaded; a later load replaces it.
     */
    private UnifiedNativeAdMapper mapper;
    private AdError error;

    /** Records what the custom event reports to AdMob. */
    private final CustomEventNativeListener listener = new CustomEventNativeListener() {
        public void onAdLoaded(UnifiedNativeAdMapper loaded) {
            mapper = loaded;
            events.add("loaded");
        }

        public void onAdFailedToLoad(AdError failure) {
            error = failure;
            events.add("failed");
        }

        public void onAdImpression() {
            events.add("impression");
        }

        public void onAdClicked() {
            events.add("clicked");
        }

        public void onAdOpened() {
            events.add("opened");
        }

        public void onAdLeftApplication() {
            events.add("left");
        }

        public void onAdClosed() {
            events.add("closed");
        }
    };

    /**
     * Passes null server extras. The lambda is the whole NativeMediationAdRequest and answers
     * whether a unified ad was asked for.
     */
    private VungleNativeAdapter request(String serverParameter, boolean unified) {
        VungleNativeAdapter adapter = new VungleNativeAdapter();
        adapter.requestNativeAd(act, listener, serverParameter, () -> unified, null);
        return adapter;
    }

    @Test
    public void mrecLoadsShowsAndReportsItsEvents() {
        VungleNativeAdapter adapter = request("app-1,mrec-1", true);
        // The load is reported before requestNativeAd returns, so the check needs no waiting.
        assertEquals(List.of("loaded"), events);
        // Joining the texts checks all three at once: the result is "" only if each is an empty
        // string, while an unset text would add "null".
        assertEquals("", mapper.getHeadline() + mapper.getBody() + mapper.getCallToAction());
        View view = mapper.getMediaView();
        act.addContentView(view, view.getLayoutParams());
        // By the next assertion, attaching and clicking have together produced impression,
        // clicked, opened and left, in that order.
        view.performClick();
        assertEquals(List.of("loaded", "impression", "clicked", "opened", "left"), events);
        adapter.onPause();
        // Pause must leave the view INVISIBLE, which keeps its layout space, and resume must make
        // it VISIBLE again.
        assertEquals(View.INVISIBLE, view.getVisibility());
        adapter.onResume();
        assertEquals(View.VISIBLE, view.getVisibility());
        adapter.onDestroy();

        // After destroy and a second request, the list must show closed between the first ad's
        // events and the new loaded, and the first ad's view must have no parent.
        request("app-1,mrec-1", true);
        assertEquals(List.of("loaded", "impression", "clicked", "opened", "left", "closed", "loaded"), events);
        assertNull(view.getParent());
    }

    @Test
    public void failuresReachTheListener() {
        // A non-unified request must fail with ERROR_CODE_INVALID_REQUEST (1) before anything
        // reaches ReportManager, which logs every report under its own tag.
        request("app-1,mrec-1", false);
        assertEquals(AdRequest.ERROR_CODE_INVALID_REQUEST, error.getCode());
        assertTrue(ShadowLog.getLogsForTag("ReportManager").isEmpty());
        // An empty part before the comma is an empty app id; the expected message is the one
        // VungleInitializer gives for it.
        request(",mrec-1", true);
        assertEquals("Missing or invalid App ID.", error.getMessage());
        // The app id is present but the second part is empty, so the placement check fails; the
        // third part is not taken as the placement.
        request("app-1,,extra", true);
        assertEquals("Failed to load ad from Vungle. Missing or Invalid Placement ID.", error.getMessage());
        // Each bad request reports one failure and loads nothing, so three requests leave exactly
        // three entries.
        assertEquals(List.of("failed", "failed", "failed"), events);
    }

    @Test
    public void adConfigFromNetworkExtras() {
        // With null extras the size is MREC and sound starts muted, and ordinal plus orientation
        // must add up to 0.
        AdConfig config = VungleNativeAdapter.adConfigWithNetworkExtras(null, false);
        assertEquals(AdConfig.AdSize.VUNGLE_MREC, config.getAdSize());
        assertTrue(config.isMuted());
        assertEquals(0, config.getOrdinal() + config.getAdOrientation());

        // An empty Bundle gives other defaults than null: sound is not muted and the orientation
        // is 2.
        config = VungleNativeAdapter.adConfigWithNetworkExtras(new Bundle(), false);
        assertFalse(config.isMuted());
        assertEquals(2, config.getAdOrientation());
        // The keys read are startMuted, ordinalViewCount and adOrientation. Each value set here
        // must reach the config unchanged, so ordinal 4 stays 4 and orientation 1 stays 1.
        Bundle extras = new Bundle();
        extras.putBoolean("startMuted", true);
        extras.putInt("ordinalViewCount", 4);
        extras.putInt("adOrientation", 1);
        config = VungleNativeAdapter.adConfigWithNetworkExtras(extras, false);
        assertTrue(config.isMuted());
        assertEquals(4, config.getOrdinal());
        assertEquals(1, config.getAdOrientation());
    }
}
