// Stand-in for Mapbox's source adding (com.mapbox.maps:android, not on Maven Central): keeps the source in the
// style.
@file:JvmName("SourceUtils")

package com.mapbox.maps.extension.style.sources

import com.mapbox.maps.Style
import com.mapbox.maps.extension.style.sources.generated.RasterSource

fun Style.addSource(source: RasterSource) {
    sources[source.sourceId] = source
}
