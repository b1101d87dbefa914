// Stand-in for AppLovin MAX's MaxAdRequestListener (AppLovin SDK, not on Maven Central).
package com.applovin.mediation;

public interface MaxAdRequestListener {
    void onAdRequestStarted(String adUnitId);
}
