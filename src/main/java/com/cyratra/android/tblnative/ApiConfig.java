/*
 * Holds the request configuration, made of host, publisher id, API parameters and feature flags,
 * as public mutable fields that RecommendationsClient writes directly. parseApiParams turns a
 * comma-separated "key=value" string into a map and never throws. setHost stores a host only when
 * the string contains "http" and its parsed host name ends with one of two allowed domains; in
 * every other case the host becomes null.
 */
package com.cyratra.android.tblnative;

import android.text.TextUtils;
import android.util.Log;

import java.net.URI;
import java.util.HashMap;
import java.util.Map;

/**
 * Configuration object for the API.
 * Contains the publisher id and api params.
 */
public final class ApiConfig {
    /**
     * Defines the logger tag for the class.
     */
    private static final String TABOOLA_API_CONFIG_LOG_TAG = "f";

    /**
     * Holds the full string passed to setHost, including scheme and path, not just the host name.
     * It is null whenever setHost rejected the value.
     */
    public String host;
    public String publisherId;
    public Map<String, String> apiParams;
    public boolean useHttp = false;
    public boolean enableFullRawDataResponse = false;
    public boolean enabledRawDataResponse = false;
    public boolean allowNonOrganicClickOverride = false;
    public boolean usePageViewBasedReferrer = false;
    public boolean enableCaching = false;
    public boolean enableCompression = false;

    /**
     * Example: "a=1, b" splits into "a=1" and " b", giving {"a":"1", "b":""}. Keys are trimmed but
     * values are not, so "a= 1" stores " 1". In "k=x=y" only the first two pieces are used, so the
     * value is "x". Any exception, such as a null input, makes the method return an empty map.
     */
    public static HashMap<String, String> parseApiParams(final String apiParamString) {

        try {
            // Format:  key1=value1,key2=value2
            HashMap<String, String> apiParams = new HashMap<>();
            String[] paramsArr = apiParamString.split(",");
            for(String apiParam : paramsArr) {
                String[] keyValue = apiParam.split("=");
                // Only a segment made of "=" characters, such as "=" or "==", splits to length 0,
                // because split drops trailing empty strings.
                if (keyValue.length == 0) {
                    //do nothing
                } else if (keyValue.length == 1) {
                    // An empty segment, as in the middle of "a,,b", splits to one empty element,
                    // so it also ends up here and stores the key "" with an empty value.
                    Log.w(TABOOLA_API_CONFIG_LOG_TAG, "getApiParams: key: " + keyValue[0] + " has an empty value");
                    apiParams.put(keyValue[0].trim(), "");
                } else if (!TextUtils.isEmpty(keyValue[0])) {
                    apiParams.put(keyValue[0].trim(), keyValue[1]);
                } else {
                    // A segment such as "=v" has an empty first piece and is dropped. The
                    // emptiness check runs before trimming, so " =v" passes and is stored under
                    // the trimmed key "".
                    Log.w(TABOOLA_API_CONFIG_LOG_TAG, "getApiParams: key is missing");
                }
            }
            return apiParams;
        } catch (Exception e) {
            Log.e(TABOOLA_API_CONFIG_LOG_TAG, "getApiParams() | invalid params");
            return new HashMap<>(0);
        }
    }

    /**
     * Sets the host as given by the caller, only if it is a "cyratra.com"
     * or "taboolasyndication.com" host, otherwise the host is cleared.
     *
     * @param host host to be validated and set to internal variable.
     */
    public final void setHost(String host) {
        // Returns early when the value is unchanged, including when both are null. A null argument
        // with a non-null current host throws at contains and ends in the catch, which clears the
        // host.
        if(TextUtils.equals(host, this.host)) {
            return;
        }
        try {
            URI uri;
            // contains matches "http" anywhere, not only as a prefix. When the URI has no host,
            // getHost returns null and endsWith throws, so the catch clears the host.
            if (host.contains("http")) {
                uri = new URI(host);
                String host1 = uri.getHost();
                if (host1.endsWith("cyratra.com") || host1.endsWith("taboolasyndication.com")) {
                    this.host = host;
                } else {
                    this.host = null;
                }
            } else {
                final String message = "Trying to override host name with extra property failed. An http:// or https:// prefix must be added.";
                // Throwing sends the missing-scheme case into the same catch, which logs the
                // message and clears the host.
                throw new Exception(message);
            }
        } catch (Exception e) {
            Log.e(TABOOLA_API_CONFIG_LOG_TAG, e.toString());
            this.host = null;
        }
    }
}
