package com.cyratra.android.tblnative;

import androidx.annotation.Nullable;

import com.cyratra.android.listeners.TBLNativeListener;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Per-unit fetch state. pendingCallback, timeoutRunnable and callbackWrapper together report one
 * status code for the fetch.
 */
public final class NativeUnitSession {
    public final String logTag = NativeUnitSession.class.getSimpleName();
    public TBLRequestData requestData;

    public final ConcurrentHashMap<String, TBLRecommendationsRequest> requestsByKey =
            new ConcurrentHashMap<>();
    public TBLNativeListener listener;
    public boolean loading;

    /**
     * We keep a callback for the requester so we can notify them when the fetch is terminated.
     */
    @Nullable
    public FetchResultCallback pendingCallback;

    public TBLPlacementRequest placementRequest;
    public TBLRecommendationsRequest recommendationsRequest;

    public TBLRecommendationRequestCallback recommendationCallback;
    /**
     * We create a wrapper around the callback provided by the requester, so we can intercept the
     * fetch result and report its status code through {@link FetchResultCallback#onFetchResult(int)}.
     */
    public RecommendationCallbackWrapper callbackWrapper;

    /**
     * Reports a timeout status to the pending callback if the fetch has not ended yet.
     */
    public final Runnable timeoutRunnable = new Runnable() {
        @Override
        public void run() {
            if (pendingCallback != null) {
                // 2: fetch timed out
                pendingCallback.onFetchResult(2);
                // Clearing the field makes the report one-shot. Whichever of timeout, success or
                // failure runs first reports, and the later ones find null and skip.
                pendingCallback = null;
            }
        }
    };

    /**
     * requestData and listener may be null. A new session always starts with loading false.
     */
    public NativeUnitSession(@Nullable TBLRequestData requestData, @Nullable TBLNativeListener listener) {
        this.requestData = requestData;
        this.listener = listener;
        this.loading = false;
    }
}
