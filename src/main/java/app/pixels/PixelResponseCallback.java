/*
 * Handles the HTTP result of one pixel request. Success and failure both tell the PixelCallback
 * that the request finished, passing the same handler and URL, and success also logs the tag and
 * URL at debug level.
 */
package app.pixels;

import logging.Logger2;

import android.os.Handler;

import com.cyratra.lightnetwork.protocols.http.HttpError;
import com.cyratra.lightnetwork.protocols.http.HttpManager;
import com.cyratra.lightnetwork.protocols.http.HttpResponse;

import tracking.PixelCallback;

public final class PixelResponseCallback implements HttpManager.NetworkResponse {

    public final PixelCallback callback;
    public final Handler handler;
    public final String url;
    public final String tag;

    public PixelResponseCallback(PixelCallback callback, Handler handler, String url, String tag) {
        this.callback = callback;
        this.handler = handler;
        this.url = url;
        this.tag = tag;
    }

    /**
     * Errors also report finished, so the callback hears back once per request whatever the
     * outcome.
     */
    @Override
    public final void onError(HttpError httpError) {
        callback.onPixelFinished(handler, url);
    }

    @Override
    public final void onResponse(HttpResponse httpResponse) {
        callback.onPixelFinished(handler, url);
        int state = PixelTracker.DEFAULT_STATE;
        Logger2.d("a", tag + " Pixel fired on: " + url);
    }
}
