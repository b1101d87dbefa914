// Stand-in for AppLovin MAX's MaxNetworkResponseInfo (AppLovin SDK, not on Maven Central): one network's answer
// in a waterfall.
package com.applovin.mediation;

public interface MaxNetworkResponseInfo {
    MaxMediatedNetworkInfo getMediatedNetwork();

    MaxError getError();
}
