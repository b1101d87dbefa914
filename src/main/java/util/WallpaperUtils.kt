package util

import android.graphics.Point

/**
 * The default wallpaper size in pixels, worked out once by the wallpaper preview screens.
 */
object WallpaperUtils {
    @JvmStatic
    var defaultWallpaperSize: Point? = null
}
