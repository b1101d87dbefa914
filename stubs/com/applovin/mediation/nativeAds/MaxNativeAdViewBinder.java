package com.applovin.mediation.nativeAds;

/**
 * Stand-in for AppLovin MAX's MaxNativeAdViewBinder (the ad SDK is not served): names the layout a
 * native ad would be drawn in.
 */
public class MaxNativeAdViewBinder {
    public final int layoutResourceId;

    MaxNativeAdViewBinder(int layoutResourceId) {
        this.layoutResourceId = layoutResourceId;
    }

    public static class Builder {
        private final int layoutResourceId;

        public Builder(int layoutResourceId) {
            this.layoutResourceId = layoutResourceId;
        }

        public MaxNativeAdViewBinder build() {
            return new MaxNativeAdViewBinder(layoutResourceId);
        }
    }
}
