package theme

import android.content.Context

/**
 * The theme's colorOnPrimary, 0 (fully transparent) when the theme does not set it; read like the
 * colours of app/activity2/ThemeColors.kt.
 */
fun Context.getOnPrimaryColor(): Int {
    val typedArray = obtainStyledAttributes(
        intArrayOf(
            com.google.android.material.R.attr.colorOnPrimary,
        )
    )
    val color =
        typedArray.getColor(0, 0)
    typedArray.recycle()
    return color
}
