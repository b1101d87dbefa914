// Stand-in for AppLovin MAX's MaxMediatedNetworkInfo (AppLovin SDK, not on Maven Central): a mediated network.
package com.applovin.mediation;

public interface MaxMediatedNetworkInfo {
    String getName();
}
