package wallpapers

import android.view.View
import app.binding.ItemCallbacks
import com.ralvolia.feature.wallpapers.model.Wallpaper

/**
 * Receives a click on a wallpaper in the grid.
 */
interface WallpapersView : ItemCallbacks {

    fun onWallpaperClicked(v: View, wallpaper: Wallpaper)
}
