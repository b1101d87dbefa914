/*
 * Resolves the device's current position to a geocoded LocationResult and also exposes place
 * autocomplete, both through LocationApis. getCurrentLocation2 first asks the fused location
 * provider for coordinates, falls back to an IP-based lookup, and then reverse-geocodes the
 * rounded coordinates. Every provider or network call is wrapped in runCatching, so a failure is
 * logged through AppLogger and reaches the caller as null instead of being thrown.
 */
package app.location

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import com.ralvolia.api.location.LocationApis
import com.ralvolia.api.location.model.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.tasks.CancellationTokenSource
import kotlin.math.pow
import kotlin.math.round
import kotlinx.coroutines.tasks.await
import logging.AppLogger
import permissions.hasPermissions

class LocationService(
    private val context: Context,
    private val locationApis: LocationApis
) {
    suspend fun getAutocomplete(input: String, limit: Int): List<LocationResult>? =
        runCatching { locationApis.getAutocomplete(input, limit).body() }
            .onFailure {
                AppLogger.e(it, "getAutocomplete: failed to get autocomplete")
            }
            .getOrNull()

    suspend fun getCurrentLocation2(): LocationResult? {
        // A null from the fused provider (missing permission, failure or no fix) falls through to
        // the IP lookup; if both give null, no geocode request is made.
        val latlng = getCurrentLocationFromFusedLocationProvider()
            ?: getCurrentLocationFromLocationApis() ?: return null
        return runCatching {
            // Both coordinates are rounded to 3 decimals before the geocode request.
            locationApis.getGeocode(roundTo(latlng.latitude, 3), roundTo(latlng.longitude, 3)).body()
                ?.firstOrNull()?.let {
                    // The geocoder's own coordinates are rounded the same way, and a missing one
                    // falls back to the device value; for example, a null latitude with device
                    // latitude 48.85661 gives 48.857.
                    it.copy(
                        latitude = roundTo(it.latitude ?: latlng.latitude, 3),
                        longitude = roundTo(it.longitude ?: latlng.longitude, 3),
                    )
                }
        }
            .onFailure {
                AppLogger.e(it, "getCurrentLocation: failed to geocode")
            }
            .getOrNull()
    }

    @SuppressLint("MissingPermission")
    suspend fun getCurrentLocationFromFusedLocationProvider(): LatLng? {
        // Returns null when hasPermissions is false for the fine and coarse location permissions,
        // before the provider client is touched.
        if (!context.hasPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
        ) {
            return null
        }
        // The token comes from a new CancellationTokenSource that nothing here cancels; a null
        // Location from the task becomes a null LatLng rather than a failure.
        val latlng = runCatching {
            LocationServices.getFusedLocationProviderClient(context)
                .getCurrentLocation(
                    Priority.PRIORITY_BALANCED_POWER_ACCURACY,
                    CancellationTokenSource().token
                )
                .await()
                ?.let { LatLng(it.latitude, it.longitude) }
        }.onFailure {
            AppLogger.e(it, "getCurrentLocationFromFusedLocationProvider: failed to get location")
        }.onSuccess {
            AppLogger.d("getCurrentLocationFromFusedLocationProvider: got location from fused location provider")
        }.getOrNull()
        return latlng
    }

    suspend fun getCurrentLocationFromLocationApis(): LatLng? {
        val latlng = runCatching {
            // A null response body yields null, which still passes through onSuccess and its debug
            // log.
            locationApis.getIpLocation().body()?.let { LatLng(it.latitude, it.longitude) }
        }.onFailure {
            AppLogger.e(it, "getCurrentLocationFromLocationApis: failed to get ip location")
        }.onSuccess {
            AppLogger.d("getCurrentLocationFromLocationApis: got location from ip location")
        }.getOrNull()
        return latlng
    }

    /** [value] rounded to [decimals] places. */
    private fun roundTo(value: Double, decimals: Int): Double {
        // Worked example: roundTo(-0.12345, 3) gives factor 1000, round(-123.45) = -123, result
        // -0.123.
        val factor = 10.0.pow(decimals)
        return round(value * factor) / factor
    }
}
