package com.valdarix.ad.listener;

import com.jh.adapters.DAUFeedNativeAdapter;

import java.util.HashMap;

/** Stand-in for the Dbt ad SDK (stubs/, named in the README): the events of a native ad. */
public interface DbtNativeListener {
    void onReceiveNativeAdSuccess(DAUFeedNativeAdapter adapter, HashMap<String, Object> params);

    void onReceiveNativeAdFailed(DAUFeedNativeAdapter adapter, String error);

    void onShowNativeAd(DAUFeedNativeAdapter adapter);

    void onClickNativeAd(DAUFeedNativeAdapter adapter);

    void onNativeAdClose(DAUFeedNativeAdapter adapter);

    void onNativeAdVisible(DAUFeedNativeAdapter adapter, int visibility);
}
