/*
 * Sends recommendation requests and turns their replies into callbacks. The constructor copies
 * preference overrides into an ApiConfig obtained from the Taboola implementation, and creates a
 * FetchQueue and a RequestHolderStore. fetchContent merges the config's API parameters into the
 * request, stores the request under a new UUID in the unit's RequestHolder, and passes the query
 * map to the recommendations handler together with a RecommendationsResponseHandler. That handler
 * calls onSuccessfulResponse, which looks up and removes the stored request by id, parses the
 * body, fires view pixels, sets the name and next-batch request on each placement, updates the
 * session and calls onRecommendationsFetched. Failures at each stage go through notifyFailure.
 */
package com.cyratra.android.tblnative;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.cyratra.android.Taboola;
import com.cyratra.android.global_components.advertisingid.TBLAdvertisingIdInfo;
import com.cyratra.android.global_components.monitor.TBLUrlParamsChange;
import com.cyratra.android.global_components.network.TBLNetworkManager;
import com.cyratra.android.global_components.network.handlers.TBLRecommendationsHandler;
import com.cyratra.android.listeners.TBLNativeListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import app.ads.omid.OmidContextHolder;
import config.ConfigKeys;
import config.SdkConfig;
import logging.Logger2;
import monitor.PixelCallback;
import session.SessionTracker;

/**
 * Fetches recommendations json data using a recommendations http request.
 * The communication with the recommendation engine.
 */
public final class RecommendationsClient {

    // Holds a reference to the global context.
    public final Context context = OmidContextHolder.getInstance().context;
    // Defines the logger tag for the class.
    public final String logTag = RecommendationsClient.class.getSimpleName();
    // fields related to state and config
    public final TBLAdvertisingIdInfo advertisingIdInfo;
    /**
     * The object is not built here, so the writes made by bindConfigFromPreferencesStore and
     * fetchContent are seen by anything else that holds the same reference.
     */
    public final ApiConfig configuration; // config object, loaded from the preferences.
    public final SdkConfig preferences; // taboola preferences object.
    public final TBLNetworkManager networkManager;
    public final TBLRecommendationsHandler recommendationsHandler;
    public final SessionTracker sessionReporter;
    public final String apiKey;
    public final String apiPath;
    /**
     * One holder per native unit, each mapping request ids to pending requests and carrying the
     * unit's listener. fetchContent adds entries and onSuccessfulResponse removes them.
     */
    public final RequestHolderStore requestHolders;
    public final PixelCallback urlParamsProvider;
    public final FetchQueue fetchQueue;
    /**
     * Passed to the response parser for each response.
     */
    public int batchSize = 300;

    public RecommendationsClient(
            TBLAdvertisingIdInfo advertisingIdInfo,
            SdkConfig preferences,
            TBLNetworkManager networkManager,
            PixelCallback urlParamsProvider,
            String apiPath,
            String apiKey,
            SessionTracker sessionReporter) {
        this.advertisingIdInfo = advertisingIdInfo;
        configuration = Taboola.getTaboolaImpl().getNativeGlobalEPs();
        this.preferences = preferences;
        this.networkManager = networkManager;
        recommendationsHandler = networkManager.getRecommendationsHandler();
        this.urlParamsProvider = urlParamsProvider;
        // The queue reads its sync timeout from the same preferences during construction.
        this.fetchQueue = new FetchQueue(preferences, networkManager);
        this.apiPath = apiPath;
        this.apiKey = apiKey;
        this.requestHolders = new RequestHolderStore();
        this.sessionReporter = sessionReporter;

        // Runs last because it reads both preferences and configuration, which must be assigned
        // first.
        bindConfigFromPreferencesStore();
    }

    private void bindConfigFromPreferencesStore() {
        // Each option falls back to the current config value, so a missing key leaves the field
        // unchanged.
        configuration.allowNonOrganicClickOverride = preferences.getTaboolaSdkBooleanOption(null, "allowNonOrganicClickOverride", configuration.allowNonOrganicClickOverride);
        configuration.enabledRawDataResponse = preferences.getTaboolaSdkBooleanOption(null, "enabledRawDataResponse", configuration.enabledRawDataResponse);
        configuration.enableFullRawDataResponse = preferences.getTaboolaSdkBooleanOption(null, "enableFullRawDataResponse", configuration.enableFullRawDataResponse);
        configuration.useHttp = preferences.getTaboolaSdkBooleanOption(null, "useHttp", configuration.useHttp);
        configuration.publisherId = preferences.getTaboolaSdkStringOption(null, ConfigKeys.get(9), configuration.publisherId);
        configuration.enableCaching = preferences.getTaboolaSdkBooleanOption(null, ConfigKeys.get(8), configuration.enableCaching);
        String host = preferences.getTaboolaSdkStringOption(null, ConfigKeys.get(10), configuration.host);
        // The preferred host goes through setHost validation. A rejected value leaves the host
        // null, which is then passed to every request.
        configuration.setHost(host);
        String apiParamsFromOverride = preferences.getTaboolaSdkStringOption(null, "apiParams", null);
        // An override replaces the whole map only when the string is non-empty. Example: "a=1,b=2"
        // gives {"a":"1","b":"2"}. A parse failure yields an empty map, which still replaces any
        // existing parameters.
        if (!TextUtils.isEmpty(apiParamsFromOverride)) {
            final HashMap<String, String> params = ApiConfig.parseApiParams(apiParamsFromOverride);
            HashMap<String, String> apiParams = new HashMap<>();
            apiParams.putAll(params);
            configuration.apiParams = apiParams;
        }
        configuration.enableCompression = preferences.getTaboolaSdkBooleanOption(null, ConfigKeys.get(20), configuration.enableCompression);
    }

    /**
     * Makes a request for fetching the content, the content from the responses is passed
     * to the TBLNativeUnit.
     *
     * @param recommendationsRequest a request object containing details about placements.
     * @param requestCallback        a callback containing listeners to recommendations events.
     * @param tblNativeUnit          a reference to the native unit object.
     * @param callbackHandler        handler to be used for switching thread during broadcast.
     */
    public static void fetchContent(RecommendationsClient recommendationsClient, final TBLRecommendationsRequest recommendationsRequest,
                             final TBLRecommendationRequestCallback requestCallback, final TBLNativeUnit tblNativeUnit,
                             final Handler callbackHandler) {
        // With the kill switch on, the caller gets an "INTERNAL_1" failure and no request is sent.
        if (Taboola.getTaboolaImpl().isKillSwitchEnabled(null)) {
            RecommendationsClient.notifyFailure(requestCallback, new Throwable("INTERNAL_1"));
            Logger2.e(recommendationsClient.logTag, "fetchContent | INTERNAL_1");
            return;
        }

        // A missing map is created and stored back into the config. "user.opt_out" is therefore
        // written into the shared config map, persists across requests and overrides any value
        // from preferences. Example: limitAdTracking true gives "true".
        Map<String, String> apiParams = recommendationsClient.configuration.apiParams;
        if (apiParams == null) {
            apiParams = new HashMap<>();
        }
        apiParams.put("user.opt_out", recommendationsClient.advertisingIdInfo.limitAdTracking ? "true" : "false");
        recommendationsClient.configuration.apiParams = apiParams;
        // Every config parameter, including the opt-out flag, is copied onto this request.
        for (String apiParam : apiParams.keySet()) {
            recommendationsRequest.putApiParam(apiParam, apiParams.get(apiParam));
        }
        // Creates a unique identifier for each request.
        final String requestId = UUID.randomUUID().toString();
        // When the unit has no holder, the request is neither stored nor sent and the callback is
        // not notified; only a debug log is written.
        RequestHolder tblRequestHolder = recommendationsClient.requestHolders.getHolder(tblNativeUnit);
        if (tblRequestHolder == null) {
            Logger2.d(recommendationsClient.logTag, "fetchRecommendations tblRequestHolder for tblNativeUnit is null");
        } else {
            // The request is stored under its id so onSuccessfulResponse can recover it when the
            // asynchronous reply arrives.
            tblRequestHolder.requestsByKey.put(requestId, recommendationsRequest);
            int constantsMarker = RecommendationsConstants.CLASS_MARKER;
            Map<String, String> parameterMap = recommendationsRequest.generateQueryParameters();
            final PixelCallback provider = recommendationsClient.urlParamsProvider;
            // When monitoring is enabled and changes should apply, the URL-parameter change
            // fetched with key 3 overrides entries in the generated query map.
            if (provider.isMonitorEnabled() && provider.shouldApplyChanges()) {
                final TBLUrlParamsChange urlParamsChange = (TBLUrlParamsChange) provider.getChange(3);
                if (urlParamsChange != null && !TextUtils.isEmpty(urlParamsChange.getParams())) {
                    String[] params = urlParamsChange.getParams().split("&");
                    for (String param : params) {
                        // A limit of -1 keeps trailing empty strings. Example: "a=1&b=&c" gives
                        // a="1" and b="", while c has only one piece and is skipped. In "k=x=y"
                        // only "x" is used.
                        String[] pairs = param.split("=", -1);
                        if (pairs.length < 2) {
                            continue;
                        }
                        parameterMap.put(pairs[0], pairs[1]);
                    }
                }
            }
            // req_id is set after the overrides, so a monitor change cannot replace the id used to
            // match the reply.
            parameterMap.put("req_id", requestId);
            recommendationsClient.recommendationsHandler.performRequest(recommendationsClient.configuration.host,
                    recommendationsClient.apiPath,
                    parameterMap,
                    "recommendations.multiple-get",
                    new RecommendationsResponseHandler(recommendationsClient, callbackHandler, requestId, requestCallback, tblNativeUnit));
        }
    }

    /**
     * Called by RecommendationsResponseHandler.onResponse with the raw body and the id created in
     * fetchContent.
     */
    public static void onSuccessfulResponse(RecommendationsClient recommendationsClient,
                                     final String serverResponse,
                                     String requestId,
                                     TBLRecommendationRequestCallback callbackRef, TBLNativeUnit tblNativeUnit, Handler callbackHandler) {
        TBLRecommendationsResponse recommendationsResponse;
        RequestHolder tblRequestHolder = recommendationsClient.requestHolders.getHolder(tblNativeUnit);
        // When the unit's holder is gone, the method returns without notifying the callback.
        if (tblRequestHolder == null) {
            Logger2.d(recommendationsClient.logTag, "onSuccessfulResponse tblRequestHolder for tblNativeUnit is null");
            return;
        }
        // Fetch the original request relevant for the response.
        TBLRecommendationsRequest originalRequest = tblRequestHolder.requestsByKey.get(requestId);
        // An id that is not stored, for example because its reply was already handled, is reported
        // as a failure.
        if (originalRequest == null) {
            Logger2.e(recommendationsClient.logTag, "TBRecommendationsRequest - requestId was not found");
            RecommendationsClient.notifyFailure(callbackRef, new Throwable("TBRecommendationsRequest - requestId was not found"));
            return;
        }
        // Remove the original request from the internal request map.
        tblRequestHolder.requestsByKey.remove(requestId);
        new RecommendationsParser();
        try {
            String apiKey = recommendationsClient.apiKey;
            // The parser receives apiPath as the publisher id, not configuration.publisherId.
            String publisherId = recommendationsClient.apiPath;
            String host = recommendationsClient.configuration.host;
            int batchSize = recommendationsClient.batchSize;
            boolean useCache = recommendationsClient.configuration.enableCaching;
            TBLNativeListener listener = tblRequestHolder.listener;

            // Parser exceptions are logged and treated the same as a null result, so both reach
            // the single failure branch below.
            recommendationsResponse = new RecommendationsParser.ResponseParser(publisherId, apiKey, host, batchSize, useCache, listener).doParse(serverResponse);
        } catch (Exception e) {
            Logger2.f("v", e.getMessage(), e);
            recommendationsResponse = null;
        }
        if (recommendationsResponse == null) {
            Logger2.e(recommendationsClient.logTag, "Unable to deserialize TBRecommendationResponse");
            RecommendationsClient.notifyFailure(callbackRef, new Throwable("Unable to deserialize TBRecommendationResponse"));
        } else {
            Map<String, TBLPlacement> placementMap = recommendationsResponse.getPlacementsMap();
            for (Map.Entry<String, TBLPlacement> entry : placementMap.entrySet()) {
                TBLPlacement placement = entry.getValue();

                // Placements are matched to the request by name. When the name is missing, the
                // first placement request in the map's iteration order is used instead. If the
                // request has no placements, next() throws and the caller's catch reports the
                // failure.
                TBLPlacementRequest originalPlacementRequest = originalRequest.getPlacementRequests().get(entry.getKey());
                if (originalPlacementRequest == null) {
                    TBLRecommendationsRequest finalOriginalRequest = originalRequest;
                    originalPlacementRequest = finalOriginalRequest.getPlacementRequests().values().iterator().next();
                }

                // Availability comes from the original placement request, and view pixels are
                // fired only for available placements.
                boolean isAvailable = originalPlacementRequest.getAvailable();
                placement.setHasReportedAvailability(isAvailable);
                PixelCallback provider = recommendationsClient.urlParamsProvider;

                if (isAvailable) {
                    for (TBLRecommendationItem item : placement.getItems()) {
                        Map<String, List<String>> trackingPixels = item.getTrackingPixelMap();
                        if (trackingPixels != null && !trackingPixels.isEmpty()) {
                            // Only the "i" list of each item's tracking pixel map is sent here,
                            // through the pixel handler on the callback handler.
                            List<String> viewUrls = trackingPixels.get("i");
                            recommendationsClient.networkManager.getPixelHandler().sendPixels(callbackHandler, provider, viewUrls, "i");
                        }
                    }
                }

                // Each placement gets its own next-batch request, derived from the original
                // request and carrying the same callback.
                placement.setNextBatchRequest(originalRequest.createNextBatchRequest(entry.getKey(), callbackRef));
                placement.setName(entry.getKey());
                if (provider.isMonitorEnabled()) {
                    // The broadcast is posted to the callback handler rather than run inline, so
                    // it runs on that handler's thread.
                    callbackHandler.post(new PlacementBroadcastTask(recommendationsClient, placement, originalRequest));
                }
            }
            String sessionId = recommendationsResponse.getSessionId();
            // The session is updated once per response, after every placement is prepared and
            // before the caller is notified.
            recommendationsClient.sessionReporter.updateSession(sessionId, "API");
            callbackRef.onRecommendationsFetched(recommendationsResponse);
        }
    }

    /**
     * Notifies the fetch failure.
     *
     * @param callback  the callback that the failure should be reported to.
     * @param throwable represents the cause of the failure.
     */
    public static void notifyFailure(final TBLRecommendationRequestCallback callback,
                              @NonNull final Throwable throwable) {
        // A null callback drops the failure without any log.
        if (callback != null) {
            callback.onRecommendationsFailed(throwable);
        }
    }
}
