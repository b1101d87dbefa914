/*
 * Supplies launcher icons with optional monochrome theming. At construction it reads an XML map
 * from package names to drawable resources into themeByPackage. loadLauncherIcon fetches an
 * activity icon off the main thread and, when the preferences allow, passes it to applyMonochrome.
 * That method first fills a missing monochrome layer from the map, then rebuilds the icon as a
 * tinted monochrome glyph over a solid background. A shared instance is obtained through the
 * companion.
 */
package app.themeicon

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.LauncherActivityInfo
import android.graphics.drawable.AdaptiveIconDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.InsetDrawable
import android.os.Build

import app.R
import app.settings.getLauncherPrefs
import app.util.SynchronizedLazy

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.xmlpull.v1.XmlPullParser

class IconProvider(context: Context) {
    /**
     * Any parse or resource failure discards the partial map and falls back to an empty one, so
     * theming then finds no entries.
     */
    val themeByPackage = runCatching {
        HashMap<String, ThemeData>().also { themeByPackage ->
            context.resources.getXml(R.xml.grayscale_icon_map).use { parser ->
                val depth = parser.depth
                // Skips forward to the first start tag; depth was captured before this, at the
                // document's start.
                while (parser.next().let { it != XmlPullParser.START_TAG && it != XmlPullParser.END_DOCUMENT }) Unit
                while (true) {
                    val type = parser.next()
                    if (type == XmlPullParser.START_TAG && "icon" == parser.name) {
                        val pkg = parser.getAttributeValue(null, "package")
                        val drawableId = parser.getAttributeResourceValue(null, "drawable", 0)
                        // Entries whose drawable attribute is missing or not a resource read as 0
                        // and are skipped. A repeated package overwrites the earlier entry.
                        if (pkg.isNotEmpty() && drawableId != 0) {
                            themeByPackage[pkg] = ThemeData(drawableId)
                        }
                    }
                    // Parsing stops on an end tag at or above the starting depth, or at the end of
                    // the document.
                    if ((type == XmlPullParser.END_TAG && parser.depth <= depth) || type == XmlPullParser.END_DOCUMENT) {
                        break
                    }
                }
            }
        }
    }.getOrDefault(emptyMap())

    suspend fun loadLauncherIcon(
        dpi: Int,
        context: Context,
        info: LauncherActivityInfo,
    ): Drawable = withContext(Dispatchers.IO) {
        var icon = info.getIcon(dpi)
        if (icon is AdaptiveIconDrawable && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val prefs = context.getLauncherPrefs()
            val themed = prefs.getBoolean("theme_use_wallpaper_colors", true) &&
                    prefs.getBoolean("theme_use_monochrome_icons", false)
            if (themed) {
                icon = applyMonochrome(context, icon, info.componentName.packageName)
            }
        }

        icon
    }

    fun applyMonochrome(
        context: Context,
        icon: AdaptiveIconDrawable,
        packageName: String,
    ): AdaptiveIconDrawable {
        var result = icon
        // Apps without their own monochrome layer borrow one from the map, keeping their
        // background and foreground.
        if (result.monochrome == null) {
            themeByPackage[packageName]?.let { themeData ->
                result = AdaptiveIconDrawable(
                    result.background,
                    result.foreground,
                    themeData.toInsetDrawable(context)
                )
            }
        }
        // The result keeps only two layers: a solid background color and the monochrome drawable
        // tinted with the foreground color. Calling mutate first stops the tint from altering
        // drawable state that other instances share.
        if (result.monochrome != null) {
            (result.mutate() as AdaptiveIconDrawable).monochrome?.let { drawable ->
                val colors = intArrayOf(
                    context.resources.getColor(R.color.monochrome_icon_bg),
                    context.resources.getColor(R.color.monochrome_icon_fg)
                )
                result = AdaptiveIconDrawable(
                    ColorDrawable(colors[0]),
                    drawable.mutate().apply { setTint(colors[1]) }
                )
            }
        }
        return result
    }

    data class ThemeData(val iconId: Int) {
        @SuppressLint("UseCompatLoadingForDrawables")
        fun toInsetDrawable(context: Context): InsetDrawable? {
            // Only resources of type drawable are loaded. Any other type yields null, so the
            // rebuilt icon has no monochrome layer and stays untinted.
            val inset = if ("drawable" == context.resources.getResourceTypeName(iconId)) {
                context.resources.getDrawable(iconId).mutate()
            } else {
                null
            }

            if (inset != null) {
                // The inner inset trims 20% from each side. The outer inset is f/(1+2f); with the
                // standard extra fraction 0.25 it gives 0.25/1.5 ≈ 0.167 per side.
                return InsetDrawable(
                    InsetDrawable(inset, .2f),
                    AdaptiveIconDrawable.getExtraInsetFraction() /
                            (1 + 2 * AdaptiveIconDrawable.getExtraInsetFraction())
                )
            }
            return null
        }
    }

    /**
     * The companion hands instance creation to SynchronizedLazy, with the constructor as its
     * factory.
     */
    companion object : SynchronizedLazy<IconProvider, Context>(::IconProvider)
}
