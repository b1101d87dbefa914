/*
 * Keeps a most-recent-first list of up to six map layer names in preferences and refreshes the
 * layer picker when its first chip is checked.
 */
package app.weather.items

import easy.launcher.weather.WeatherMapActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import weather.map.layers.MapLayer
import prefs.PreferencesProvider
import weather.map.selection.MapLayerItem

suspend fun WeatherMapActivity.persistAndUpdateRecentlyUsedMapLayers() {
    val selectedLayer = selectedLayer
    val recentlyUsedList = PreferencesProvider.getInstance(this).sharedPreferences
        .getString("recently_used_map_layers", null)?.split(",")?.toMutableList() ?: mutableListOf()
    // Removing and then inserting at index 0 moves an existing name to the front without
    // duplicating it; for example, stored "A,B,C" with B selected becomes "B,A,C".
    recentlyUsedList.remove(selectedLayer.name)
    recentlyUsedList.add(0, selectedLayer.name)
    val updatedList = recentlyUsedList.take(6)
    PreferencesProvider.getInstance(this).putString(
        "recently_used_map_layers",
        updatedList.joinToString(separator = ",")
    )
    val layers = updatedList.map {
        // Throws if a stored name matches no MapLayer constant.
        MapLayer.valueOf(
            it
        )
    }
    // Only the view work switches to the main thread.
    withContext(Dispatchers.Main) {
        val chip = binding?.includedLayout?.chipGroup?.getChildAt(0) ?: return@withContext
        if (binding?.includedLayout?.chipGroup?.checkedChipId == chip.id) {
            layerAdapter?.updateItems(layers.map {
                MapLayerItem(it, this@persistAndUpdateRecentlyUsedMapLayers)
            })
            binding?.includedLayout?.recyclerView?.scrollTo(0, 0)
        }
        chip.tag = layers
    }
}
