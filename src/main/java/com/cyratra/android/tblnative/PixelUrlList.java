/*
 * Mutable URL list that starts with one tracking pixel's URL.
 */
package com.cyratra.android.tblnative;

import java.util.ArrayList;

public final class PixelUrlList extends ArrayList<String> {
    public PixelUrlList(TrackingPixel trackingPixel) {
        add(trackingPixel.url);
    }
}
