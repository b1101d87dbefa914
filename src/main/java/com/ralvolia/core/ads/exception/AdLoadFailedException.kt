/*
 * Carries a failed MAX ad load as a RuntimeException whose message names the ad unit and screen.
 * When the error has a waterfall with network responses, getStackTrace returns synthetic frames
 * holding the error summary and one frame per mediated network instead of the real frames.
 */
package com.ralvolia.core.ads.exception

import com.applovin.mediation.MaxError

class AdLoadFailedException(adUnitId: String?, screenName: String?, val maxError: MaxError?) : RuntimeException("ad load failed, adUnitId=$adUnitId, screenName=$screenName"){
    // With a waterfall present, the stack trace carries the MAX error and per-network details instead of frames
    override fun getStackTrace(): Array<StackTraceElement> {
        maxError?.run {
            waterfall?.networkResponses?.let { networkResponses ->
                return arrayOf(
                    StackTraceElement("message=${message}", "code=${code}", "requestLatencyMillis=${requestLatencyMillis}", 0),
                    StackTraceElement("waterfallName=${waterfall?.name}", "waterfallLatencyMillis=${waterfall?.latencyMillis}", "waterfallTestName=${waterfall?.testName}", 0),
                    StackTraceElement("adLoadFailureInfo=${adLoadFailureInfo}", "mediatedNetworkErrorMessage=${mediatedNetworkErrorMessage}", "mediatedNetworkErrorCode=${mediatedNetworkErrorCode}", 0),
                    * networkResponses.map {
                        StackTraceElement("mediatedNetworkName=${it.mediatedNetwork?.name}", "mediatedNetworkErrorMessage=${it.error.mediatedNetworkErrorMessage}", "mediatedNetworkErrorCode=${it.error.mediatedNetworkErrorCode}", 0)
                    }.toTypedArray()
                )
            }
        }

        // Reached when maxError, its waterfall or its network responses is null.
        return super.getStackTrace()
    }
}
