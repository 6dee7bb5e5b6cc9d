package com.valdarix.ad.listener;

/** Stand-in for the Dbt ad SDK (stubs/, named in the README): the events of a splash ad. */
public interface DbtSplashListener {
    void onShowAd();

    void onReceiveAdSuccess();

    void onReceiveAdFailed(String errMsg);

    void onCloseAd();

    void onClickAd();
}
