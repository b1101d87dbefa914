/*
 * Binding adapter for map-layer items that holds the current layer selection and diffs lists of
 * items by their mapLayer.
 */
package weather.map.selection

import androidx.recyclerview.widget.DiffUtil
import app.binding.ListBindingAdapter
import weather.map.layers.MapLayer

class MapLayerAdapter(initialSelection: MapLayer, callbacks: MapCallbacks) :
    ListBindingAdapter<MapLayerItem>(callbacks) {

    var selection: MapLayer? = initialSelection

    override fun createDiffCallback(items: List<MapLayerItem>): DiffUtil.Callback {
        return object : DiffUtil.Callback() {
            override fun getOldListSize(): Int {
                return this@MapLayerAdapter.items.size
            }

            override fun getNewListSize(): Int {
                return items.size
            }

            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                val newItem = items[newItemPosition]
                val oldItem = getItem(oldItemPosition)
                return oldItem?.mapLayer == newItem.mapLayer
            }

            /**
             * Contents use the same check as identity, so items with an equal layer count as
             * unchanged.
             */
            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                val newItem = items[newItemPosition]
                val oldItem = getItem(oldItemPosition)
                return oldItem?.mapLayer == newItem.mapLayer
            }
        }
    }
}
