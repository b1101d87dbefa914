/*
 * Builds and sends a one-off "mobileInit" event. run reads the client's advertising-id info,
 * context, ApiConfig and SdkConfig, and wraps them in a new KibanaRequestData. It then fills one
 * JSON object with SDK details, device id, publisher id, API key, a UTC timestamp, the config
 * flags and the API parameters, and passes that object to the network manager's kibana handler.
 */
package com.cyratra.android.tblnative;

import android.content.Context;
import android.text.TextUtils;

import com.cyratra.android.global_components.advertisingid.TBLAdvertisingIdInfo;
import com.cyratra.android.global_components.network.handlers.TBLKibanaHandler;
import com.cyratra.android.utils.TBLSdkDetailsHelper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

import config.SdkConfig;
import kibana.KibanaRequestData;
import logging.Logger2;

public final class KibanaDeviceDataTask implements Runnable {

    public final RecommendationsClient client;
    public final String publisherId;
    public final String apiKey;

    public KibanaDeviceDataTask(RecommendationsClient client, String publisherId, String apiKey) {
        this.client = client;
        this.publisherId = publisherId;
        this.apiKey = apiKey;
    }
    @Override
    public final void run() {
        // The client fields are read when the task runs, so the event reflects the configuration
        // at that moment rather than when the task was created.
        TBLAdvertisingIdInfo advertisingIdInfo = client.advertisingIdInfo;
        Context context = client.context;
        ApiConfig configuration = client.configuration;
        SdkConfig preferences = client.preferences;
        // The first argument is the current time in epoch milliseconds, as a string.
        KibanaRequestData kibanaRequestData = new KibanaRequestData(String.valueOf(System.currentTimeMillis()),
                publisherId,
                apiKey,
                advertisingIdInfo,
                context,
                configuration,
                preferences);
        TBLKibanaHandler kibanaHandler = client.networkManager.getKibanaHandler();
        JSONObject jsonObject = new JSONObject();
        try {
            JSONObject eventData = jsonObject;
            // The date format is created once and kept on the request data.
            if (kibanaRequestData.dateFormat == null) {
                kibanaRequestData.dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault());
                // The zone is set to UTC so that the literal 'Z' in the pattern matches the time
                // printed, in the form year-month-day'T'hours:minutes:seconds.millis'Z'.
                kibanaRequestData.dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            }
            String timestamp = kibanaRequestData.dateFormat.format(new Date());
            // An empty or null advertising id is sent as the text "undefined".
            String deviceId = advertisingIdInfo.getAdvertisingId();
            eventData.put("additional_data",
                    TBLSdkDetailsHelper.createSdkDetailsJSON(context, null, "Taboola Android SDK - API", configuration.enableCompression, null));
            eventData.put("device", TextUtils.isEmpty(deviceId) ? "undefined" : deviceId);
            eventData.put("PublisherId", publisherId);
            eventData.put("apiKey", apiKey);
            eventData.put("timestamp", timestamp);
            eventData.put("event", "mobileInit");
            eventData.put("mShouldAllowNonOrganicClickOverride", configuration.allowNonOrganicClickOverride);
            eventData.put("mIsEnabledRawDataResponse", configuration.enabledRawDataResponse);
            eventData.put("mIsEnabledFullRawDataResponse", configuration.enableFullRawDataResponse);
            eventData.put("mUseHttp", configuration.useHttp);
            // apiParams stays null until preference binding or fetchContent sets it, and in that
            // case the "mApiParams" key is left out.
            Map<String, String> apiParams = configuration.apiParams;
            if (apiParams != null) {
                eventData.put("mApiParams", new JSONObject(apiParams));
            }
            eventData.put("taboolaConfig", preferences.getTaboolaConfig());
        } catch (JSONException e) {
            Logger2.e(kibanaRequestData.logTag, "TBLKibanaDeviceDataRequest | getJsonBody | Failed to extract Json from object.");
        }
        kibanaHandler.sendEvent(jsonObject);
    }
}
