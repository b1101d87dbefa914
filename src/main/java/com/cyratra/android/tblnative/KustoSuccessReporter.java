/*
 * Response listener used by FetchQueue when it reports a sampled slow successful fetch to kusto.
 * It only logs the outcome and changes no state: the response at debug level and a failure at
 * error level.
 */
package com.cyratra.android.tblnative;

import com.cyratra.lightnetwork.protocols.http.HttpError;
import com.cyratra.lightnetwork.protocols.http.HttpManager;
import com.cyratra.lightnetwork.protocols.http.HttpResponse;

import logging.Logger2;

/**
 * Logs the result of reporting a successful fetch to kusto.
 */
public final class KustoSuccessReporter implements HttpManager.NetworkResponse {

    @Override
    public final void onResponse(HttpResponse response) {
        int marker = FetchQueue.CLASS_MARKER;
        Logger2.d("c", "TBLNativeFetchQueue | reportSuccessToKusto() - Succeeded | Fetch success, response: " + response);
    }

    @Override
    public final void onError(HttpError error) {
        int marker = FetchQueue.CLASS_MARKER;
        // A failed report is only logged; nothing in this class retries it.
        Logger2.e("c", "TBLNativeFetchQueue | reportSuccessToKusto() - Failed | Fetch success, response: " + error);
    }
}
