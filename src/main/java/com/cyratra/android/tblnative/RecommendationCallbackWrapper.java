/*
 * Forwards fetch results to the session's recommendationCallback after reporting status 0
 * (success) or 1 (failure) to its pendingCallback. Clearing pendingCallback means the status is
 * reported once and stops the session's timeoutRunnable from later reporting 2.
 */
package com.cyratra.android.tblnative;

public final class RecommendationCallbackWrapper implements TBLRecommendationRequestCallback {
    public final NativeUnitSession owner;

    public RecommendationCallbackWrapper(NativeUnitSession nativeUnitSession) {
        owner = nativeUnitSession;
    }

    @Override
    public void onRecommendationsFetched(TBLRecommendationsResponse response) {
        if (owner.pendingCallback != null) {
            // 0: fetch succeeded
            owner.pendingCallback.onFetchResult(0);
            owner.pendingCallback = null;
        }
        // recommendationCallback must be set on the session before a result arrives.
        owner.recommendationCallback.onRecommendationsFetched(response);
    }

    @Override
    public void onRecommendationsFailed(Throwable error) {
        if (owner.pendingCallback != null) {
            // 1: fetch failed
            owner.pendingCallback.onFetchResult(1);
            owner.pendingCallback = null;
        }
        owner.recommendationCallback.onRecommendationsFailed(error);
    }
}
