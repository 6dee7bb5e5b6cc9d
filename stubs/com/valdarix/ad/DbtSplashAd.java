package com.valdarix.ad;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;

import com.valdarix.ad.listener.DbtSplashListener;

/** Stand-in for the Dbt ad SDK (stubs/, named in the README): a splash ad, shown over the whole activity as soon as it loads (the container is not used here). */
public class DbtSplashAd {
    private final AdPlaceholder placeholder = new AdPlaceholder();

    public DbtSplashAd(Activity activity, ViewGroup container, DbtSplashListener listener) {
        if (AdPlaceholder.load(listener::onReceiveAdSuccess, listener::onReceiveAdFailed)) {
            placeholder.show(activity, Gravity.CENTER, true, listener::onShowAd, listener::onClickAd, listener::onCloseAd);
        }
    }

    public void destroy(Activity activity) {
        placeholder.remove();
    }
}
