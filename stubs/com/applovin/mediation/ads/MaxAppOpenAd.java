// Stand-in for AppLovin MAX's MaxAppOpenAd (AppLovin SDK, not on Maven Central): a load starts a request and
// reports "no fill" to the ad listener; the ad is never ready, so there is nothing to show.
package com.applovin.mediation.ads;

import android.content.Context;

import com.applovin.impl.mediation.MaxErrorImpl;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRequestListener;
import com.applovin.mediation.MaxAdRevenueListener;

public class MaxAppOpenAd {
    private final String adUnitId;
    private MaxAdListener listener;
    private MaxAdRequestListener requestListener;

    public MaxAppOpenAd(String adUnitId, Context context) {
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void setRevenueListener(MaxAdRevenueListener listener) {
    }

    public void setRequestListener(MaxAdRequestListener listener) {
        this.requestListener = listener;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void loadAd() {
        if (requestListener != null) requestListener.onAdRequestStarted(adUnitId);
        MaxErrorImpl.postToMain(() -> {
            MaxAdListener current = listener;
            if (current != null) current.onAdLoadFailed(adUnitId, MaxErrorImpl.noFill());
        });
    }

    public boolean isReady() {
        return false;
    }

    /** With no ad ready nothing is shown. */
    public void showAd(String placement) {
    }

    public void showAd() {
        showAd(null);
    }

    public void destroy() {
        listener = null;
        requestListener = null;
    }
}
