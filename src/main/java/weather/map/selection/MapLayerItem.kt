package weather.map.selection

import easy.launcher.R
import ui.items.LayoutItem
import layers.MapLayer

class MapLayerItem(val mapLayer: MapLayer, val callbacks: MapCallbacks) : LayoutItem {
    override val layoutId: Int = R.layout.adapter_map_layer_item
}
