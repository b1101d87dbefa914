// Stand-in for Mapbox's MapView (com.mapbox.maps:android, served from Mapbox's own repository with a
// token, not from Maven Central): the view the weather map binding holds, with its map controller. It draws
// nothing.
package com.mapbox.maps;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    private final MapboxMap mapboxMap = new MapboxMap();

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MapboxMap getMapboxMap() {
        return mapboxMap;
    }
}
