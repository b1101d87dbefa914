/*
 * Suspending extension that loads an installed app's icon on the IO dispatcher. On Android 13 and
 * later, when both theming preferences allow it, adaptive icons are passed through the provider's
 * monochrome tinting.
 */
package app.themeicon

import android.content.Context
import android.graphics.drawable.AdaptiveIconDrawable
import android.graphics.drawable.Drawable
import android.os.Build

import app.settings.getLauncherPrefs

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun IconProvider.loadAppIcon(
    context: Context,
    packageName: String,
): Drawable = withContext(Dispatchers.IO) {
    val packageManager = context.packageManager
    var icon = packageManager.getApplicationIcon(packageName)
    // Monochrome layers on AdaptiveIconDrawable exist only from API 33.
    if (icon is AdaptiveIconDrawable && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        val prefs = context.getLauncherPrefs()
        // Wallpaper colors default to on and monochrome icons to off, so a fresh install with
        // unset preferences gets untinted icons.
        val themed = prefs.getBoolean("theme_use_wallpaper_colors", true) &&
                prefs.getBoolean("theme_use_monochrome_icons", false)
        if (themed) {
            icon = applyMonochrome(context, icon, packageName)
        }
    }
    icon
}
