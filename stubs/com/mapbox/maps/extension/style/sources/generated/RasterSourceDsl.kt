// Stand-in for Mapbox's raster source builder function (com.mapbox.maps:android, not on Maven Central).
@file:JvmName("RasterSourceKt")

package com.mapbox.maps.extension.style.sources.generated

fun rasterSource(id: String, block: RasterSource.Builder.() -> Unit): RasterSource =
    RasterSource.Builder(id).apply(block).build()
