package com.valdarix.ad.listener;

/** Stand-in for the Dbt ad SDK (stubs/, named in the README): the events of a rewarded video. */
public interface DbtVideoListener {
    void onVideoStarted();

    void onVideoRewarded(String tradePoint);

    void onVideoCompleted();

    void onVideoAdLoaded();

    void onVideoAdFailedToLoad(String error);

    void onVideoAdClosed();
}
