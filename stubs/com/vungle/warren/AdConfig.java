package com.vungle.warren;

/** Stand-in for the Vungle SDK (stubs/, named in the README): how an ad is played. */
public class AdConfig {
    public enum AdSize {
        /**
         * Only this size exists in this stub; the Vungle SDK's AdSize also defines banner sizes.
         */
        VUNGLE_MREC(300, 250);

        final int width;
        final int height;

        AdSize(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }

    private AdSize adSize;
    private boolean muted;
    private int ordinal;
    private int adOrientation;

    public AdSize getAdSize() {
        return adSize;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public boolean isMuted() {
        return muted;
    }

    public void setMuted(boolean muted) {
        this.muted = muted;
    }

    public int getOrdinal() {
        return ordinal;
    }

    public void setOrdinal(int ordinal) {
        this.ordinal = ordinal;
    }

    public int getAdOrientation() {
        return adOrientation;
    }

    public void setAdOrientation(int adOrientation) {
        this.adOrientation = adOrientation;
    }
}
