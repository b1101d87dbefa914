package weather.map.selection

import app.binding.ItemCallbacks
import weather.map.layers.MapLayer

/**
 * What a map layer card asks of the map screen: the layer shown now, and showing another.
 */
interface MapCallbacks : ItemCallbacks {
    fun getSelectedMapLayer(): MapLayer

    fun selectMapLayer(mapLayer: MapLayer)
}
