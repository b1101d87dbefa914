/*
 * Models the rows of the location suggestion list: a current-location row, saved-location rows and
 * search-result rows, all using one layout. Each row supplies a title, an optional subtitle and an
 * icon resource; only saved rows override getIcon, returning a close icon tinted with the theme's
 * primary text color. Two rows count as the same item, and as the same type, when their title,
 * subtitle and icon resource all match, whatever subclass they are.
 */
package easy.launcher.weather

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import app.activity2.ThemeColors
import app.weather.LocationEntity
import com.ralvolia.api.location.model.LocationResult
import easy.launcher.cpa.R
import format.TextFormatter
import ui.items.ItemSupportChecker
import ui.items.LayoutItem

sealed class ListItem: LayoutItem, ItemSupportChecker {
    override val layoutId: Int = R.layout.activity_weather_main_location_suggestion
    abstract val title: String
    abstract val subtitle: String?
    abstract val iconRes: Int
    open fun getIcon(context: Context): Drawable? {
        return null
    }

    /**
     * The comparison ignores the subclass, so only the field values decide a match; the icon
     * resources differ between subclasses, which keeps the three row kinds apart.
     */
    override fun <T : LayoutItem?> isSupportedItem(newItem: T): Boolean {
        return if (newItem is ListItem)
            newItem.title == title && newItem.subtitle == subtitle && newItem.iconRes == iconRes
        else false
    }

    /**
     * This delegates to the item check, so a row whose text changed counts as a different type as
     * well.
     */
    override fun <T : LayoutItem?> isSupportedType(newItem: T): Boolean {
        return isSupportedItem(newItem)
    }

    class CurrentLocationItem : ListItem() {
        override val title: String = "Current location"
        override val subtitle: String?
            get() = null
        override val iconRes: Int = R.drawable.ic_baseline_my_location_24

    }
    class SavedLocationItem(val locationEntity: LocationEntity) : ListItem() {
        override val title: String = locationEntity.city
        /**
         * Joins the state and the formatted country with ", " only when both are present. An empty
         * state gives the formatted country alone, and an empty state and country give an empty
         * subtitle.
         */
        override val subtitle: String = buildString {
            if (locationEntity.state.isNotEmpty())
                append(locationEntity.state)
            if (locationEntity.country.isNotEmpty()) {
                if (isNotEmpty()) {
                    append(", ")
                }
                append(TextFormatter.format(locationEntity.country))
            }
        }
        override val iconRes: Int = R.drawable.ic_baseline_location_on_24

        override fun getIcon(context: Context): Drawable? {
            return ContextCompat.getDrawable(context, easy.launcher.base.R.drawable.ic_baseline_close_24)?.also {
                DrawableCompat.setTint(it, ThemeColors.getTextColorPrimary(context))
            }
        }
    }
    class SearchResultItem(val locationResult: LocationResult) : ListItem() {
        /**
         * A missing name is shown as "---".
         */
        override val title: String = locationResult.name ?: "---"
        /**
         * This follows the same joining rule as saved rows, but null and empty fields are both
         * skipped.
         */
        override val subtitle: String = buildString {
            if (!locationResult.area1Name.isNullOrEmpty())
                append(locationResult.area1Name)
            if (!locationResult.countryName.isNullOrEmpty()) {
                if (isNotEmpty()) {
                    append(", ")
                }
                append(TextFormatter.format(locationResult.countryName))
            }
        }
        override val iconRes: Int = R.drawable.ic_outline_location_on_24
    }
}
