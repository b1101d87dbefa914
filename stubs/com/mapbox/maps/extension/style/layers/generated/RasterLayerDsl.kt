// Stand-in for Mapbox's raster layer builder function (com.mapbox.maps:android, not on Maven Central).
@file:JvmName("RasterLayerKt")

package com.mapbox.maps.extension.style.layers.generated

fun rasterLayer(layerId: String, sourceId: String, block: RasterLayerDsl.() -> Unit): RasterLayer =
    RasterLayer(layerId, sourceId).apply(block)
