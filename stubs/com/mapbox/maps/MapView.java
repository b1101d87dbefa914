// Stand-in for Mapbox's MapView (com.mapbox.maps:android, served from Mapbox's own repository with a
// token, not from Maven Central): the view the weather map binding holds. It draws nothing.
package com.mapbox.maps;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
