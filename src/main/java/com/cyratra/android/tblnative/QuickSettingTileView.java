/*
 * Converts a recommendations JSON response into a TBLRecommendationsResponse of placements and
 * their items. ResponseParser registers a post-deserialization hook for TBLItemModel on its JSON
 * converter. As each placement is converted, the hook stamps every item with publisher, key, URL
 * and click settings and groups its tracking pixels by event. It also tags custom_data with an
 * audience-exchange flag, strips fields according to the global raw-data flags, and keeps the
 * remaining fields as string extra data. parseResponse then wraps each item with the shared native
 * listener and its placement.
 */
package com.cyratra.android.tblnative;

import com.cyratra.android.Taboola;
import com.cyratra.android.listeners.TBLNativeListener;

import json.JsonConfig;
import json.JsonConverter;
import logging.Logger2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class QuickSettingTileView {
    public static final int DEFAULT_VALUE = 0;

    /**
     * Holds the per-request values copied onto every placement and item, plus the converter whose
     * item hook reads them.
     */
    public static final class ResponseParser {
        public final String publisherName;
        public final String overrideBaseUrl;
        public final int clickIgnoreTimeMs;
        public final TBLNativeListener nativeListener;
        public final boolean overrideImageLoad;
        public final String apiKey;

        // Helpers members - served the parser
        public final JsonConverter converter;
        /**
         * Runs after each TBLItemModel is built from JSON and receives both the item and its raw
         * JSON body, which it edits in place.
         */
        public final JsonConfig.PostDeserializer itemModelAdapter;
        public final ApiConfig globalConfig;

        public ResponseParser(String publisherName, String apiKey, String overrideBaseUrl, int clickIgnoreTimeMs, boolean overrideImageLoad, TBLNativeListener nativeListener) {
            this.converter = new JsonConverter(true);
            this.globalConfig = Taboola.getTaboolaImpl().getNativeGlobalEPs();

            this.itemModelAdapter = new JsonConfig.PostDeserializer() {
                @Override
                public void onDeserialized(JSONObject jsonBody, Object o) {
                    TBLItemModel item = (TBLItemModel) o;
                    item.setPublisherName(publisherName);
                    item.setApiKey(apiKey);
                    item.setOverrideImageLoad(overrideImageLoad);
                    item.setOverrideBaseUrl(overrideBaseUrl);
                    item.setUseHttp(globalConfig.useHttp);
                    item.setClickIgnoreTimeMs(clickIgnoreTimeMs);
                    item.setShouldAllowNonOrganicClickOverride(globalConfig.allowNonOrganicClickOverride);
                    item.setForceClickOnPackage(globalConfig.forceClickOnPackage);

                    try {
                        // A missing or null pixels key leaves the item's pixel map unset.
                        if (!jsonBody.isNull("pixels")) {
                            JSONArray pixelJsonArray = jsonBody.getJSONArray("pixels");
                            // A bad pixel entry is logged inside this inner try, so the item gets
                            // no pixel map but the flag, stripping and extra-data steps still run.
                            try {
                                HashMap<String, List<String>> pixelsMap = new HashMap<>();

                                for (int i = 0; i < pixelJsonArray.length(); i++) {
                                    JSONObject pixelJsonObject = pixelJsonArray.getJSONObject(i);
                                    TrackingPixel trackingPixel = (TrackingPixel) converter.fromJson(pixelJsonObject.toString(), TrackingPixel.class);

                                    // Pixels are grouped by event: entries (a, u1), (a, u2) and
                                    // (b, u3) give {a: [u1, u2], b: [u3]}; PixelUrlList must be
                                    // mutable for the later add.
                                    boolean alreadyExist = pixelsMap.containsKey(trackingPixel.event);
                                    String key = trackingPixel.event;
                                    if (alreadyExist) {
                                        List<String> eventPixels = pixelsMap.get(key);
                                        eventPixels.add(trackingPixel.url);
                                        pixelsMap.put(key, eventPixels);
                                    } else {
                                        pixelsMap.put(key, new PixelUrlList(trackingPixel));
                                    }
                                }

                                item.setTrackingPixelMap(pixelsMap);
                            } catch (Exception ex) {
                                Logger2.error("v", "TBRecommendationItem deserialize error: " + ex.getLocalizedMessage());
                            }
                        }

                        // The flag is added before stripping, and custom_data is in neither strip
                        // list, so the flag carries into extra data.
                        addAudienceExchangeFlag(ResponseParser.this, jsonBody);

                        // Stripping happens before extra data is collected, so removed keys do not
                        // appear there.
                        if (!globalConfig.enableFullRawDataResponse) {
                            HashSet<String> fieldsToRemove = new HashSet<>();
                            fieldsToRemove.add("origin");
                            fieldsToRemove.add("url");
                            fieldsToRemove.add("id");
                            fieldsToRemove.add("pixels");

                            for (String fieldToRemove : fieldsToRemove) {
                                jsonBody.remove(fieldToRemove);
                            }
                        }

                        // With neither raw-data flag on, display fields go too; for example, both
                        // flags false and overrideImageLoad false removes thumbnail, description,
                        // name and branding as well as the four keys above.
                        if (!(globalConfig.enabledRawDataResponse || globalConfig.enableFullRawDataResponse)) {
                            HashSet<String> fieldsToRemove = new HashSet<>();

                            // If we override the image load, the object will not be used
                            if (!overrideImageLoad) {
                                fieldsToRemove.add("thumbnail");
                            }
                            fieldsToRemove.add("description");
                            fieldsToRemove.add("name");
                            fieldsToRemove.add("branding");

                            for (String fieldToRemove : fieldsToRemove) {
                                jsonBody.remove(fieldToRemove);
                            }
                        }

                        HashMap<String, String> extraData = new HashMap<>();

                        for (Iterator<String> iter = jsonBody.keys(); iter.hasNext(); ) {
                            String key = iter.next();
                            // Each remaining value is stored as a string, so nested objects such
                            // as custom_data are kept as JSON text.
                            String value = jsonBody.getString(key);
                            if (value == null) {
                                Logger2.debug("v", "Deserialize: Value is null.");
                                continue;
                            }

                            extraData.put(key, value);
                        }

                        item.setExtraDataMap(extraData);

                    } catch (Exception e) {
                        // Any other failure skips this item's remaining steps, including
                        // setExtraDataMap, and is only logged.
                        Logger2.debug("v", "Failed to get value of specific key error message " + e.getLocalizedMessage());
                    }
                }
            };


            this.publisherName = publisherName;
            this.overrideBaseUrl = overrideBaseUrl;
            this.clickIgnoreTimeMs = clickIgnoreTimeMs;
            this.nativeListener = nativeListener;
            this.overrideImageLoad = overrideImageLoad;
            this.apiKey = apiKey;
        }

        /**
         * Writes isAudienceExchange as the string "true" or "false" into custom_data, creating
         * custom_data when absent: origin "network" gives "true", and a missing origin gives
         * "false". If custom_data is not an object, getJSONObject throws before anything is
         * written, so the body stays unchanged.
         */
        public static void addAudienceExchangeFlag(ResponseParser parser, JSONObject jsonBody) {
            try {
                boolean isAudienceExchange = false;
                if (jsonBody.has("origin")) {
                    isAudienceExchange = jsonBody.getString("origin").equals("network");
                }
                // Creating JSONObject
                JSONObject customDataJsonObject = jsonBody.has("custom_data") ? jsonBody.getJSONObject("custom_data") : new JSONObject();
                // Adding flag isAudienceExchange
                customDataJsonObject.put("isAudienceExchange", String.valueOf(isAudienceExchange));
                // Putting updated JSONObject in jsonBody
                jsonBody.put("custom_data", customDataJsonObject);
            } catch (Exception e) {
                Logger2.logException("v", String.format("Failed to add audienceExchangeFlag, probably jsonObject attribute holds non JSONObject fields, received message %s", e.getLocalizedMessage()), e);
            }
        }

        /**
         * Parse the recommendations JSON response and return a {@link TBLRecommendationsResponse} object.
         *
         * @param jsonObjectResponse - JSON response as a string.
         * @return formatted response.
         */
        public TBLRecommendationsResponse parseResponse(String jsonObjectResponse) {
            Logger2.debug("v", "response json : " + jsonObjectResponse);

            final TBLRecommendationsResponse recommendationsResponse = new TBLRecommendationsResponse();
            final HashMap<String, TBLPlacement> placementsMap = new HashMap<>();

            // The item hook is attached to the converter's config on each call, creating the
            // adapter map if needed, before any placement is converted.
            JsonConfig config = converter.config;
            if (config.adapters == null) {
                config.adapters = new HashMap<>();
            }
            config.adapters.put(TBLItemModel.class, this.itemModelAdapter);

            try {
                JSONObject jsonObject = new JSONObject(jsonObjectResponse);

                // The top-level key session sets the session id; every other key is treated as a
                // placement name, and its value is converted into a TBLPlacement.
                for (Iterator<String> iter = jsonObject.keys(); iter.hasNext(); ) {
                    String key = iter.next();
                    String value = jsonObject.getString(key);

                    if (key.equalsIgnoreCase("session")) {
                        recommendationsResponse.setSessionId(value);
                        continue;
                    }

                    final TBLPlacement placement = (TBLPlacement) converter.fromJson(value, TBLPlacement.class);
                    placement.setPublisherName(this.publisherName);
                    placement.setApikey(this.apiKey);
                    placement.setOverrideBaseUrl(this.overrideBaseUrl);
                    placement.setUseHttp(this.globalConfig.useHttp);

                    final ArrayList<TBLRecommendationItem> recommendationsList = new ArrayList<>();

                    // Each item model is wrapped in a TBLRecommendationItem that points back to
                    // its placement and carries this parser's listener.
                    for (TBLItemModel itemModel : placement.getItemModels()) {
                        final TBLRecommendationItem recommendItem = new TBLRecommendationItem(itemModel);
                        recommendItem.setPlacement(placement);
                        recommendItem.setTBLNativeListener(this.nativeListener);
                        recommendationsList.add(recommendItem);
                    }

                    placement.setRecommendationItems(recommendationsList);
                    placementsMap.put(key, placement);
                }

                // Placements are set only after every key succeeds; one bad entry leaves the
                // response without placements from this call, though a session id read earlier
                // stays.
                recommendationsResponse.setPlacementsMap(placementsMap);
            } catch (Exception e) {
                Logger2.error("v", "TBLRecommendationsResponse - Failed to get value of specific key error message " + e.getLocalizedMessage());
            }

            return recommendationsResponse;
        }
    }
}
