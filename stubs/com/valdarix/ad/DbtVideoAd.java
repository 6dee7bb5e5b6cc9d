package com.valdarix.ad;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;

import com.pdragon.common.utils.DBTLogger;
import com.valdarix.ad.listener.DbtVideoListener;

/**
 * Stand-in for the Dbt ad SDK (stubs/, named in the README): a rewarded video. Once shown it starts at once and is completed and rewarded after
 * PLAY_MILLIS; its Close button closes it whenever pressed, so a view closed early is not rewarded.
 */
public class DbtVideoAd {
    public static final long PLAY_MILLIS = 15000;
    private final DbtVideoListener listener;
    private final boolean loaded;
    private final AdPlaceholder placeholder = new AdPlaceholder();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public DbtVideoAd(DbtVideoListener listener) {
        this.listener = listener;
        loaded = AdPlaceholder.load(listener::onVideoAdLoaded, listener::onVideoAdFailedToLoad);
    }

    public boolean isVideoReady() {
        return loaded && !placeholder.isShowing();
    }

    public void showVideo(Activity activity, final int tradePoint) {
        if (!isVideoReady()) {
            return;
        }
        final Runnable played = () -> {
            listener.onVideoCompleted();
            listener.onVideoRewarded(String.valueOf(tradePoint));
        };
        placeholder.show(activity, Gravity.CENTER, true, () -> {
            listener.onVideoStarted();
            handler.postDelayed(played, PLAY_MILLIS);
        }, null, () -> {
            handler.removeCallbacks(played);
            placeholder.remove();
            listener.onVideoAdClosed();
        });
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        DBTLogger.LogD("DbtVideoAd", "onActivityResult " + requestCode);
    }
}
