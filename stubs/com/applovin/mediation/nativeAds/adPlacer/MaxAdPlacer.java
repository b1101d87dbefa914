package com.applovin.mediation.nativeAds.adPlacer;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder;

/**
 * Stand-in for AppLovin MAX's MaxAdPlacer (the ad SDK is not served): it places no ad, so no
 * position is an ad position.
 */
public class MaxAdPlacer {
    private MaxNativeAdViewBinder nativeAdViewBinder;

    public interface Listener {
        void onAdLoaded(int position);

        void onAdRemoved(int position);

        void onAdClicked(MaxAd ad);

        void onAdRevenuePaid(MaxAd ad);
    }

    public boolean isAdPosition(int position) {
        return false;
    }

    public boolean isFilledPosition(int position) {
        return false;
    }

    public MaxNativeAdViewBinder getNativeAdViewBinder() {
        return nativeAdViewBinder;
    }

    public void setNativeAdViewBinder(MaxNativeAdViewBinder nativeAdViewBinder) {
        this.nativeAdViewBinder = nativeAdViewBinder;
    }

    public void setAdSize(int width, int height) {
    }
}
