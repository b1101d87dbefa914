// Stand-in for AppLovin MAX's MaxNativeAdLoader (AppLovin SDK, not on Maven Central): each load reports "no fill"
// to the native ad listener, later on the main thread; with no ad there is nothing to render.
package com.applovin.mediation.nativeAds;

import android.content.Context;

import com.applovin.impl.mediation.MaxErrorImpl;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;

public class MaxNativeAdLoader {
    private final String adUnitId;
    private MaxNativeAdListener nativeAdListener;
    private String placement;

    public MaxNativeAdLoader(String adUnitId, Context context) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setNativeAdListener(MaxNativeAdListener listener) {
        this.nativeAdListener = listener;
    }

    public void setRevenueListener(MaxAdRevenueListener listener) {
    }

    public String getPlacement() {
        return placement;
    }

    public void setPlacement(String placement) {
        this.placement = placement;
    }

    public void loadAd() {
        MaxErrorImpl.postToMain(() -> {
            MaxNativeAdListener current = nativeAdListener;
            if (current != null) current.onNativeAdLoadFailed(adUnitId, MaxErrorImpl.noFill());
        });
    }

    /** False: the stand-in never holds an ad that could fill the view. */
    public boolean render(MaxNativeAdView adView, MaxAd ad) {
        return false;
    }

    public void destroy(MaxAd ad) {
    }

    public void destroy() {
        nativeAdListener = null;
    }
}
