/*
 * Pairs a map layer with its callbacks and names the layout used to draw it.
 */
package weather.map.selection

import easy.launcher.R
import ui.items.LayoutItem
import weather.map.layers.MapLayer

class MapLayerItem(val mapLayer: MapLayer, val callbacks: MapCallbacks) : LayoutItem {
    override val layoutId: Int = R.layout.activity_weather_maps_map_layer
}
