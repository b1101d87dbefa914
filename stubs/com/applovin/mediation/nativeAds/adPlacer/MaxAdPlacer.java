// Stand-in for AppLovin MAX's MaxAdPlacer (AppLovin SDK, not on Maven Central): it loads no ads (every load is
// "no fill"), so no position of the list is an ad position and positions map to themselves.
package com.applovin.mediation.nativeAds.adPlacer;

import android.content.Context;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder;

public class MaxAdPlacer {
    public interface Listener {
        void onAdLoaded(int position);

        void onAdRemoved(int position);

        void onAdClicked(MaxAd ad);

        void onAdRevenuePaid(MaxAd ad);
    }

    public MaxAdPlacer(MaxAdPlacerSettings settings, Context context) {
    }

    public void setListener(Listener listener) {
    }

    public void setNativeAdViewBinder(MaxNativeAdViewBinder binder) {
    }

    public void setAdSize(int widthPx, int heightPx) {
    }

    /** Each request gets no fill, so no ad is inserted and the listener hears nothing. */
    public void loadAds() {
    }

    public void clearAds() {
    }

    public boolean isAdPosition(int position) {
        return false;
    }

    public boolean isFilledPosition(int position) {
        return false;
    }

    public int getOriginalPosition(int position) {
        return position;
    }

    public int getAdjustedPosition(int originalPosition) {
        return originalPosition;
    }

    public void destroy() {
    }
}
