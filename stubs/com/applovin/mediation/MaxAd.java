// Stand-in for AppLovin MAX's MaxAd (com.applovin:applovin-sdk, an ad service that is not on Maven Central and
// cannot be reached here): the members of a loaded ad that the app reads. The stand-in SDK never loads an ad, so
// nothing implements it.
package com.applovin.mediation;

import com.applovin.mediation.nativeAds.MaxNativeAd;

public interface MaxAd {
    MaxAdFormat getFormat();

    String getAdUnitId();

    String getNetworkName();

    String getPlacement();

    double getRevenue();

    MaxAdWaterfallInfo getWaterfall();

    MaxNativeAd getNativeAd();
}
