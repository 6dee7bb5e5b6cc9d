package com.valdarix.ad;

import android.app.Activity;

import com.valdarix.ad.listener.DbtBannerListener;

/** Stand-in for the Dbt ad SDK (stubs/, named in the README): a banner at the top (position 1) or the bottom of the screen. */
public class DbtBannerAd {
    private final DbtBannerListener listener;
    private final boolean loaded;
    private final AdPlaceholder placeholder = new AdPlaceholder();

    public DbtBannerAd(DbtBannerListener listener) {
        this.listener = listener;
        loaded = AdPlaceholder.load(listener::onReceiveAdSuccess, listener::onReceiveAdFailed);
    }

    public void showBanner(Activity activity, int position) {
        if (loaded) {
            placeholder.show(activity, AdPlaceholder.gravity(position), false, listener::onShowAd, listener::onClickAd, () -> {
                placeholder.remove();
                listener.onCloseAd();
            });
        }
    }

    public void hideBanner(Activity activity) {
        placeholder.remove();
    }
}
