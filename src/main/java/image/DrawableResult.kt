package image

import android.content.Context
import android.graphics.drawable.Drawable
import crop.ImageSource

/**
 * A loaded image that is a drawable, e.g. the system's built-in wallpaper.
 */
class DrawableResult(val context: Context, val drawable: Drawable) : ImageSource.Result
