package com.valdarix.ad;

import android.app.Activity;
import android.view.View;

import com.jh.adapters.DAUFeedNativeAdapter;
import com.valdarix.ad.listener.DbtNativeListener;

import java.util.HashMap;

/** Stand-in for the Dbt ad SDK (stubs/, named in the README): a native ad, aligned to the top (1) or the bottom of the screen; its visibility is reported. */
public class DbtNativeAd {
    private final DbtNativeListener listener;
    private final boolean loaded;
    private final DAUFeedNativeAdapter adapter = new DAUFeedNativeAdapter();
    private final AdPlaceholder placeholder = new AdPlaceholder();

    public DbtNativeAd(DbtNativeListener listener) {
        this.listener = listener;
        loaded = AdPlaceholder.load(() -> listener.onReceiveNativeAdSuccess(adapter, new HashMap<>()),
                error -> listener.onReceiveNativeAdFailed(adapter, error));
    }

    public void showNative(Activity activity, int align) {
        if (loaded) {
            placeholder.show(activity, AdPlaceholder.gravity(align), false, () -> {
                listener.onShowNativeAd(adapter);
                listener.onNativeAdVisible(adapter, View.VISIBLE);
            }, () -> listener.onClickNativeAd(adapter), () -> {
                removeNative();
                listener.onNativeAdClose(adapter);
            });
        }
    }

    public void removeNative() {
        if (placeholder.isShowing()) {
            placeholder.remove();
            listener.onNativeAdVisible(adapter, View.GONE);
        }
    }
}
