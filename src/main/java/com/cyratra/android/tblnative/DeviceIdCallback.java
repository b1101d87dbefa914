/*
 * Continues a recommendations fetch once the asynchronous advertising-id lookup finishes. It keeps
 * every argument that RecommendationsClient.fetchContent needs, and both outcomes of the lookup
 * run that same fetch. The device id is written into the request only when one was retrieved.
 */
package com.cyratra.android.tblnative;

import android.os.Handler;

import com.cyratra.android.global_components.advertisingid.TBLAdvertisingIdInfo;

public final class DeviceIdCallback implements TBLAdvertisingIdInfo.AdvertisingIdCallback {
    public final RecommendationsClient recommendationsClient;
    public final TBLRecommendationsRequest recommendationsRequest;
    public final TBLRecommendationRequestCallback callback;
    public final TBLNativeUnit unit;
    public final Handler handler;

    public DeviceIdCallback(RecommendationsClient recommendationsClient, TBLRecommendationsRequest recommendationsRequest, RecommendationCallbackWrapper recommendationRequestCallbackWeakReference, TBLNativeUnit unit, Handler handler) {
        this.recommendationsClient = recommendationsClient;
        this.recommendationsRequest = recommendationsRequest;
        this.callback = recommendationRequestCallbackWeakReference;
        this.unit = unit;
        this.handler = handler;
    }

    @Override
    public final void onIdRetrieved(String deviceId) {
        // The id is set on the request before fetchContent runs, so it is already in place when
        // fetchContent builds the request's query parameters.
        recommendationsRequest.setDeviceId(deviceId);
        RecommendationsClient.fetchContent(recommendationsClient, recommendationsRequest, callback, unit, handler);
    }

    @Override
    public final void onIdUnavailable() {
        // With no id available the fetch still goes ahead, and the request keeps whatever device
        // id it already had.
        RecommendationsClient.fetchContent(recommendationsClient, recommendationsRequest, callback, unit, handler);
    }
}
