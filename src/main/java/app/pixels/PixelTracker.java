/*
 * Sends one GET per non-empty pixel URL, each with its own response callback.
 */
package app.pixels;

import android.os.Handler;
import android.text.TextUtils;

import com.cyratra.lightnetwork.protocols.http.HttpManager;

import tracking.PixelCallback;

import java.util.List;

/**
 * Fires the given pixel URLs through the HTTP manager.
 */
public final class PixelTracker {

    public static final int DEFAULT_STATE = 0;

    /**
     * Must be set before firePixels is called with any non-empty URL.
     */
    public HttpManager httpManager;

    /**
     * A null list does nothing, and empty or null entries are skipped, e.g. ["a", "", null, "a"]
     * sends two requests, because duplicates are not removed.
     */
    public final void firePixels(final Handler handler, PixelCallback callback, List<String> pixelUrls, String tag) {
        if (pixelUrls != null) {
            for (String pixelUrl : pixelUrls) {
                if (!TextUtils.isEmpty(pixelUrl)) {
                    httpManager.get(pixelUrl, new PixelResponseCallback(callback, handler, pixelUrl, tag));
                }
            }
        }
    }
}
