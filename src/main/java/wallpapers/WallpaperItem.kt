/*
 * Wraps a wallpaper as a list item drawn with the wallpaper item layout.
 */
package wallpapers

import com.ralvolia.feature.wallpapers.R
import com.ralvolia.feature.wallpapers.model.Wallpaper
import ui.items.LayoutItem

internal class WallpaperItem(val wallpaper: Wallpaper) : LayoutItem {
    override val layoutId = R.layout.feature_wallpapers_item_wallpaper
}
