// Stand-in for Mapbox's raster tile source (com.mapbox.maps:android, not on Maven Central): keeps the tile urls
// and options the code sets; fetches nothing.
package com.mapbox.maps.extension.style.sources.generated

class RasterSource private constructor(builder: Builder) {
    val sourceId: String = builder.sourceId
    val tiles: List<String> = builder.tiles
    val tileSize: Long = builder.tileSize

    class Builder(val sourceId: String) {
        internal var tiles: List<String> = emptyList()
        internal var tileSize = 512L
        /**
         * These four stay in the builder; unlike Mapbox's RasterSource, the built source exposes
         * none of them.
         */
        private var maxzoom = 22L
        private var minimumTileUpdateInterval = 0.0
        private var prefetchZoomDelta = 4L
        private var volatile = false

        fun tiles(value: List<String>): Builder = apply { tiles = value }

        fun tileSize(value: Long): Builder = apply { tileSize = value }

        fun maxzoom(value: Long): Builder = apply { maxzoom = value }

        fun minimumTileUpdateInterval(value: Double): Builder = apply { minimumTileUpdateInterval = value }

        fun prefetchZoomDelta(value: Long): Builder = apply { prefetchZoomDelta = value }

        fun volatile(value: Boolean): Builder = apply { volatile = value }

        fun build(): RasterSource = RasterSource(this)
    }
}
