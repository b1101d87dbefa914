/*
 * Emits autocomplete suggestions: a null query or one under three characters gives an empty list,
 * otherwise the location source's result for the query, with null becoming empty.
 */
package easy.launcher.weather

import androidx.lifecycle.LiveDataScope
import com.ralvolia.api.location.model.LocationResult

internal suspend fun LiveDataScope<List<LocationResult>>.autocompleteLocations(
    query: String?,
    receiver: WeatherMainViewModel,
) {
    if (query == null || query.length < 3) {
        emit(listOf())
        return
    }
    emit(receiver.locationSource.getAutocomplete(query, 10) ?: listOf())
}
