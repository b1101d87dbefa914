/*
 * Raster source setup whose tile URL comes from the radar layer type and a timestamp, so each
 * timestamp gets its own tile URL.
 */
package app.weather.items

import com.mapbox.maps.extension.style.sources.generated.RasterSource
import weather.map.layers.MapLayer

class TimestampedRadarSource(
    val radarType: MapLayer,
    val timestamp: String
) : (RasterSource.Builder) -> Unit {
    override fun invoke(builder: RasterSource.Builder) {
        // Zoom levels above 10 reuse the level-10 tiles and scale them up.
        builder.maxzoom(10L)
        builder.minimumTileUpdateInterval(0.0)
        builder.prefetchZoomDelta(2L)
        // Tiles from a volatile source are not kept in the local tile cache.
        builder.volatile(true)
        builder.tiles(listOf(radarType.tileUrl(timestamp)))
        builder.tileSize(256L)
    }
}
