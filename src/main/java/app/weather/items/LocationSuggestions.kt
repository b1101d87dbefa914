/*
 * Pairs saved location entities with suggested location results in one value.
 */
package app.weather.items

import app.weather.LocationEntity
import com.ralvolia.api.location.model.LocationResult

data class LocationSuggestions(
    val savedLocations: List<LocationEntity>,
    val suggestedLocations: List<LocationResult>
)
