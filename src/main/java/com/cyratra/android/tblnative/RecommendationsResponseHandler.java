/*
 * Per-request callback given to the recommendations handler. It carries the client, the callback
 * handler, the request id, the caller's callback and the unit, so that the reply can be matched to
 * the request stored by fetchContent. Both paths first report the request URL to the monitor
 * provider. A response body is passed to onSuccessfulResponse; an HTTP error, or any exception
 * thrown while handling the body, becomes a notifyFailure.
 */
package com.cyratra.android.tblnative;

import android.os.Handler;

import com.cyratra.android.global_components.network.handlers.TBLRecommendationsHandler;
import com.cyratra.lightnetwork.protocols.http.HttpError;
import com.cyratra.lightnetwork.protocols.http.HttpResponse;

import logging.Logger2;

public final class RecommendationsResponseHandler implements TBLRecommendationsHandler.ResponseCallback {
    public final RecommendationsClient recommendationsClient;
    public final Handler handler;
    public final String requestId;
    public final TBLRecommendationRequestCallback callbackRef;
    public final TBLNativeUnit unit;

    public RecommendationsResponseHandler(RecommendationsClient recommendationsClient,
                                   Handler handler,
                                   String requestId,
                                   TBLRecommendationRequestCallback callback, TBLNativeUnit unit) {
        this.recommendationsClient = recommendationsClient;
        this.handler = handler;
        this.requestId = requestId;
        this.callbackRef = callback;
        this.unit = unit;
    }

    @Override
    public final void onResponse(final HttpResponse response, final String url) {
        String tag = recommendationsClient.logTag;
        Logger2.d(tag, "request url : " + url);
        recommendationsClient.urlParamsProvider.onRequestUrl(handler, url);

        try {
            // mMessage is used as the raw response body for parsing.
            RecommendationsClient.onSuccessfulResponse(recommendationsClient, response.mMessage, this.requestId, this.callbackRef, this.unit, handler);
        } catch (Exception ex) {
            // Only the exception message is kept, so the type and stack trace are lost. An
            // exception with no message gives a Throwable with a null message.
            Throwable throwable = new Throwable(ex.getMessage());
            RecommendationsClient.notifyFailure(this.callbackRef, throwable);
        }
    }

    @Override
    public final void onError(final HttpError httpError, final String url) {
        recommendationsClient.urlParamsProvider.onRequestUrl(handler, url);
        // The caller receives the error's toString text as the failure message.
        Throwable throwable = new Throwable(httpError.toString());
        RecommendationsClient.notifyFailure(this.callbackRef, throwable);
    }
}
