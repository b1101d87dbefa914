/*
 * Raster source setup for one fixed tile URL, with 256-pixel tiles, two zoom levels of prefetch
 * and no minimum interval between tile updates.
 */
package app.weather.items

import com.mapbox.maps.extension.style.sources.generated.RasterSource

class TileSourceConfig(val tileUrl: String) : (RasterSource.Builder) -> Unit {
    override fun invoke(builder: RasterSource.Builder) {
        builder.minimumTileUpdateInterval(0.0)
        builder.prefetchZoomDelta(2L)
        // Unlike the timestamped radar source, this source is not volatile.
        builder.volatile(false)
        builder.tiles(listOf(tileUrl))
        builder.tileSize(256L)
    }
}
