/*
 * Replaces the suggested half of the shared LocationSuggestions with a new search result list,
 * keeping the saved locations, or an empty list when no value exists yet.
 */
package easy.launcher.weather

import androidx.lifecycle.MediatorLiveData
import app.weather.items.LocationSuggestions
import com.ralvolia.api.location.model.LocationResult

internal class CitiesSetter(private val data: MediatorLiveData<LocationSuggestions>) :
    (List<LocationResult>) -> Unit {
    override fun invoke(list: List<LocationResult>) {
        data.value = LocationSuggestions(
            data.value?.savedLocations
                ?: emptyList(), list
        )
    }
}
