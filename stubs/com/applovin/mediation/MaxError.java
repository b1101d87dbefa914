// Stand-in for AppLovin MAX's MaxError (AppLovin SDK, not on Maven Central): the error a failed load reports.
package com.applovin.mediation;

public interface MaxError {
    int getCode();

    String getMessage();

    int getMediatedNetworkErrorCode();

    String getMediatedNetworkErrorMessage();

    String getAdLoadFailureInfo();

    MaxAdWaterfallInfo getWaterfall();

    long getRequestLatencyMillis();
}
