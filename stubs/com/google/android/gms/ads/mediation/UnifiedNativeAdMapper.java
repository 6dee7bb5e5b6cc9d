package com.google.android.gms.ads.mediation;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import java.util.List;
import java.util.Map;

/** Stand-in for AdMob mediation, the host that loads the custom event (stubs/, named in the README): the assets of a loaded native ad, which the host lays out. */
public class UnifiedNativeAdMapper {
    private String headline;
    private String body;
    private String callToAction;
    private View mediaView;

    public void setHeadline(String headline) {
        this.headline = headline;
    }

    public String getHeadline() {
        return headline;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getBody() {
        return body;
    }

    public void setCallToAction(String callToAction) {
        this.callToAction = callToAction;
    }

    public String getCallToAction() {
        return callToAction;
    }

    /** The icon, images, extras and override flags are not kept: this host lays out only the texts and the media view. */
    public void setIcon(Drawable icon) {
    }

    public void setImages(List<Drawable> images) {
    }

    public void setExtras(Bundle extras) {
    }

    /**
     * AdMob's mapper stores these flags, and when they are true the SDK leaves click handling and
     * impression recording to the adapter.
     */
    public void setOverrideClickHandling(boolean override) {
    }

    public void setOverrideImpressionRecording(boolean override) {
    }

    public void setMediaView(View mediaView) {
        this.mediaView = mediaView;
    }

    public View getMediaView() {
        return mediaView;
    }

    /** Called by the host with the view that shows the ad. */
    public void trackViews(View containerView, Map<String, View> clickableAssetViews, Map<String, View> nonClickableAssetViews) {
    }
}
