// Stand-in for AppLovin MAX's MaxAdWaterfallInfo (AppLovin SDK, not on Maven Central): the mediation waterfall
// of a load. The stand-in SDK has no waterfall, so no error or ad carries one.
package com.applovin.mediation;

import java.util.List;

public interface MaxAdWaterfallInfo {
    String getName();

    String getTestName();

    long getLatencyMillis();

    List<MaxNetworkResponseInfo> getNetworkResponses();
}
