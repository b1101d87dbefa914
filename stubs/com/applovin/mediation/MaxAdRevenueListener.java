// Stand-in for AppLovin MAX's MaxAdRevenueListener (AppLovin SDK, not on Maven Central).
package com.applovin.mediation;

public interface MaxAdRevenueListener {
    void onAdRevenuePaid(MaxAd ad);
}
