package com.vungle.warren;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Stand-in for the Vungle SDK (stubs/, named in the README): the ad's view is a solid block with the word AD in the config's size. Its showing is
 * onAdStart, a tap onAdClick, finishDisplayingAd onAdEnd.
 */
public class VungleNativeAd {
    private final String placementId;
    private final PlayAdCallback callback;
    private final TextView view;

    VungleNativeAd(Context context, final String placementId, AdConfig config, final PlayAdCallback callback) {
        this.placementId = placementId;
        this.callback = callback;
        float density = context.getResources().getDisplayMetrics().density;
        // Unlike the real SDK, which shows an ad creative it has loaded, this stub always builds a
        // fixed green TextView reading AD, sized from the config's ad size times screen density.
        view = new TextView(context);
        view.setText("AD");
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(0xFF2E7D32);
        view.setGravity(Gravity.CENTER);
        view.setLayoutParams(new ViewGroup.LayoutParams((int) (config.getAdSize().width * density),
                (int) (config.getAdSize().height * density)));
        view.setOnClickListener(v -> callback.onAdClick(placementId));
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                callback.onAdStart(placementId);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    public View renderNativeView() {
        return view;
    }

    public void setAdVisibility(boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    public void finishDisplayingAd() {
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        callback.onAdEnd(placementId);
    }
}
