/*
 * Models a place and builds its id from name, state and country.
 */
package com.ralvolia.core.network.location.model

data class LocationData(
    val id: String,
    val locality: String,
    val adminArea: String?,
    val countryCode: String?,
    val lat: Double,
    val lon: Double,
) {
    companion object {
        fun getLocationId(name: String?, state: String?, country: String?): String? {
            // Null state or country appear as "null" in the id; only a null name yields a null id.
            return name?.let { "${name}_${state}_$country" }
        }
    }
}
