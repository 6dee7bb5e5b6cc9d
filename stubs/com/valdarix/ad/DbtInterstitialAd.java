package com.valdarix.ad;

import android.app.Activity;
import android.view.Gravity;

import com.valdarix.ad.listener.DbtIntersListener;

/** Stand-in for the Dbt ad SDK (stubs/, named in the README): an interstitial, ready when loaded and not showing. */
public class DbtInterstitialAd {
    private final DbtIntersListener listener;
    private boolean loaded;
    private final AdPlaceholder placeholder = new AdPlaceholder();

    public DbtInterstitialAd(DbtIntersListener listener) {
        this.listener = listener;
        loaded = AdPlaceholder.load(listener::onReceiveAdSuccess, listener::onReceiveAdFailed);
    }

    public boolean isInterstitialReady(String tradePoint) {
        return loaded && !placeholder.isShowing();
    }

    public void showInterstitalView(Activity activity, String tradePoint) {
        if (isInterstitialReady(tradePoint)) {
            placeholder.show(activity, Gravity.CENTER, true, listener::onShowAd, listener::onClickAd, () -> {
                placeholder.remove();
                listener.onCloseAd();
            });
        }
    }

    public void destroy() {
        placeholder.remove();
        loaded = false;
    }
}
