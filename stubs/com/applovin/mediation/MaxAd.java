package com.applovin.mediation;

/**
 * Stand-in for AppLovin MAX's MaxAd (the ad SDK is not served): the fields the app reports of a
 * loaded ad. No ad is ever loaded here.
 */
public interface MaxAd {
    String getAdUnitId();

    String getNetworkName();

    String getPlacement();

    double getRevenue();
}
