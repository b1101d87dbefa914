// Stand-in for AppLovin MAX's MaxNativeAd (AppLovin SDK, not on Maven Central): the native parts of a loaded ad.
package com.applovin.mediation.nativeAds;

public interface MaxNativeAd {
    float getMediaContentAspectRatio();
}
