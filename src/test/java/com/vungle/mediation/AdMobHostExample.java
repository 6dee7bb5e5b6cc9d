/*
 * Runs VungleNativeAdapter through one request and the host's pause, resume and destroy calls
 * under Robolectric, and checks nothing. The only output is the printed trace. A reflective
 * listener stands in for AdMob, so every callback the adapter makes shows up in order, followed by
 * whatever the adapter logs.
 */
package com.vungle.mediation;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.google.android.gms.ads.mediation.UnifiedNativeAdMapper;
import com.google.android.gms.ads.mediation.customevent.CustomEventNativeListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Proxy;
import java.util.Arrays;

/**
 * AdMob mediation's part, and no more: it requests the Vungle MREC through the custom event, prints each event
 * and puts the loaded media view on an activity. Run: mvn -q test -Dtest=AdMobHostExample
 */
@RunWith(RobolectricTestRunner.class)
public class AdMobHostExample {
    @Test
    public void mediationLoadsTheMrec() {
        // Robolectric keeps android.util.Log output in memory, so sending it to System.out prints
        // the adapter's log lines (ReportManager's reports among them) among the printed
        // callbacks.
        ShadowLog.stream = System.out;
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // A single proxy answers every listener method, so a callback added to the interface is
        // printed too, with no further code here.
        CustomEventNativeListener listener = (CustomEventNativeListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{CustomEventNativeListener.class}, (proxy, method, args) -> {
                    // For methods with no parameters, such as onAdImpression, reflection hands the
                    // handler null args, hence the check before printing and before reading
                    // args[0].
                    System.out.println("AdMob got " + method.getName() + (args == null ? "" : Arrays.toString(args)));
                    // Only onAdLoaded has a mapper as its first argument; onAdFailedToLoad carries
                    // an AdError and is just printed.
                    if (args != null && args[0] instanceof UnifiedNativeAdMapper) {
                        View media = ((UnifiedNativeAdMapper) args[0]).getMediaView();
                        // The media view goes into the activity's layout with whatever layout
                        // params the adapter gave it.
                        host.addContentView(media, media.getLayoutParams());
                    }
                    return null;
                });
        VungleNativeAdapter adapter = new VungleNativeAdapter();
        // The server parameter is the app id, then the placement id, split at the comma (the tests
        // show an empty first part failing as a missing app id). The lambda is the whole request
        // and answers that a unified native ad is wanted.
        adapter.requestNativeAd(host, listener, "example-app-id,example-mrec", () -> true, new Bundle());
        // Called in the order a host uses them; their effect shows only in the printed log.
        adapter.onPause();
        adapter.onResume();
        adapter.onDestroy();
    }
}
