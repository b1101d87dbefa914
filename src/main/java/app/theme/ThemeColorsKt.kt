package app.theme

import android.content.Context
import easy.launcher.R

/**
 * The workspace's foreground colour (clock and weather text, widget card background) from the
 * theme; an unset attribute gives 0 (transparent).
 */
fun Context.getThemeColorB() : Int {
    val arr = obtainStyledAttributes(intArrayOf(R.attr.workspaceColorSurface))
    val result = arr.getColor(0, 0)
    arr.recycle()
    return result
}
