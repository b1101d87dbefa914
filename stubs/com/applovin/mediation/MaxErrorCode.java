// Stand-in for AppLovin MAX's MaxErrorCode (AppLovin SDK, not on Maven Central): the code of a load that got no ad.
package com.applovin.mediation;

public final class MaxErrorCode {
    public static final int NO_FILL = 204;

    private MaxErrorCode() {
    }
}
