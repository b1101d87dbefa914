/*
 * Sends one placement's details to the monitor through the client's ApiMonitorBridge.
 * onSuccessfulResponse posts it to the callback handler when monitoring is enabled. run sends two
 * messages in order: code 121 with the placement's request id, type and name, then code 128 with
 * the request's query parameters plus a "publisher" entry.
 */
package com.cyratra.android.tblnative;

import android.os.Bundle;
import android.os.Messenger;

import com.cyratra.android.ApiMonitorBridge;

import java.util.HashMap;

/**
 * Task that sends a placement's details and properties to the monitor.
 */
public final class PlacementBroadcastTask implements Runnable {

    public final RecommendationsClient client;

    public final TBLPlacement placement;

    public final TBLRecommendationsRequest request;

    public PlacementBroadcastTask(
            RecommendationsClient client,
            TBLPlacement placement,
            TBLRecommendationsRequest request) {
        this.client = client;
        this.placement = placement;
        this.request = request;
    }

    @Override
    public final void run() {
        // The Messenger wraps the placement's own monitor handler and is passed with the first
        // message as its reply target.
        Messenger messenger = new Messenger(placement.getApiMonitorHandler());
        ApiMonitorBridge monitorBridge = client.urlParamsProvider.monitorBridge;
        String requestId = placement.getRequestId();
        String name = placement.getName();
        Bundle bundle = new Bundle();
        bundle.putString("PLACEMENT_ID_BUNDLE_KEY", requestId);
        bundle.putString("PLACEMENT_TYPE_BUNDLE_KEY", "Taboola Android SDK - API");
        bundle.putString("PLACEMENT_NAME_BUNDLE_KEY", name);
        monitorBridge.sendMessage(121, bundle, messenger);
        String propertiesRequestId = placement.getRequestId();
        // The "publisher" value is the client's apiPath, and it replaces any "publisher" key
        // already produced by generateQueryParameters.
        HashMap<String, String> properties = request.generateQueryParameters();
        properties.put("publisher", client.apiPath);
        Bundle propertiesBundle = new Bundle();
        propertiesBundle.putString("PLACEMENT_ID_BUNDLE_KEY", propertiesRequestId);
        propertiesBundle.putSerializable("PLACEMENT_PROPERTIES_BUNDLE_KEY", properties);
        // The properties message is sent with a null messenger, so it carries no reply target.
        monitorBridge.sendMessage(128, propertiesBundle, null);
    }
}
