/*
 * Holds one loaded page, an available count and its wallpapers, possibly null.
 */
package wallpapers

import com.ralvolia.feature.wallpapers.model.Wallpaper

data class WallpapersUiModel(
    val page: Int,
    val available: Int,
    val wallpapers: List<Wallpaper>?
)
