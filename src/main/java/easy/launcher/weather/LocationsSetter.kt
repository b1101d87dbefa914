/*
 * Replaces the saved half of the shared LocationSuggestions with a new stored list, keeping the
 * current suggestions, or an empty list when no value exists yet.
 */
package easy.launcher.weather

import androidx.lifecycle.MediatorLiveData
import app.weather.LocationEntity
import app.weather.items.LocationSuggestions

internal class LocationsSetter(private val data: MediatorLiveData<LocationSuggestions>) : (List<LocationEntity>) -> Unit{
    override fun invoke(list: List<LocationEntity>) {
        data.value = LocationSuggestions(
            list,
            data.value?.suggestedLocations
                ?: emptyList()
        )
    }
}
