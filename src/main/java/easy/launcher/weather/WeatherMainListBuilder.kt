/*
 * Rebuilds the weather screen's header list from location suggestions. A current-location row
 * always comes first. Search results follow it, or, when there are none, the saved locations, and
 * either group comes after a divider.
 */
package easy.launcher.weather

import app.weather.items.EntityDateGetter
import app.weather.items.EntityLabelGetter
import app.weather.items.EntityTimeGetter
import app.weather.items.LocationSuggestions
import app.weather.items.ThemeDividerDecoration

internal class WeatherMainListBuilder(private val self: WeatherMainActivity) : Function1<LocationSuggestions, Unit> {
    override fun invoke(suggestions: LocationSuggestions) {
        self.headerAdapter.updateItems(buildList {
            add(ListItem.CurrentLocationItem())

            if (suggestions.suggestedLocations.isNotEmpty()) {
                add(ThemeDividerDecoration(self))
                addAll(suggestions.suggestedLocations.map { ListItem.SearchResultItem(it) })
            } else if (suggestions.savedLocations.isNotEmpty()) {
                add(ThemeDividerDecoration(self))
                // Saved locations are ordered by the date getter, then the time getter, then the
                // label getter, each later key breaking ties left by the earlier one.
                addAll(suggestions.savedLocations.sortedWith(compareBy(EntityDateGetter, EntityTimeGetter, EntityLabelGetter)).map { ListItem.SavedLocationItem(it) })
            }
        })
    }
}
