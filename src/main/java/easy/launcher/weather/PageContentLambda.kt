/*
 * Builds the weather page state for a location id, emitting a loading state first and then one
 * error or success state. An id of -1 means the device's current location, which is turned into a
 * LocationEntity; any other id is looked up in the weather DAO. Both paths wrap a forecast, air
 * pollution and the service's units in PageContent, but only the current-location path stores the
 * temperature and refreshes the search bar.
 */
package easy.launcher.weather

import android.app.Application
import androidx.lifecycle.LiveDataScope
import app.network.interceptors.UiState
import search.SearchBarNotifier
import kotlin.math.roundToInt
import app.settings.LauncherPrefsAccess
import app.weather.LocationEntity

internal suspend fun LiveDataScope<UiState<WeatherMainViewModel.PageContent>>.pageContent(
    id: Long?,
    receiver: WeatherMainViewModel,
) {
    emit(UiState.LoadingResource(null))

    var locationEntity: LocationEntity

    when {
        // Here -1L stands for the current location, and the entity built below keeps that id.
        id != null && id == -1L -> {
            receiver.locationSource.getCurrentLocation2().run {
                // All four fields are required, while a missing country or area name just becomes
                // an empty string below.
                if (this == null || latitude == null || longitude == null || name == null) {
                    emit(UiState.ResourceFactory.error(Exception("Can't get current location")))
                    return
                }
                locationEntity = LocationEntity(
                    id = -1L,
                    latitude = latitude!!,
                    longitude = longitude!!,
                    city = name!!,
                    country = countryName ?: "",
                    state = area1Name ?: "",
                )
            }

            // A forecast failure ends with an error state; a failed air-pollution call just
            // leaves airPollution null.
            val country = runCatching {
                receiver.weatherService.getOneCall(
                    lat = locationEntity.latitude,
                    lng = locationEntity.longitude,
                    address = locationEntity.city
                )
            }.getOrElse {
                emit(UiState.ResourceFactory.error(it))
                return
            }

            // Only a non-null current temperature is saved, rounded first; for example, 21.6 is
            // stored as 22 before the search bar is notified.
            country?.current?.temp?.let {
                // Save the current weather temperature for search bar
                LauncherPrefsAccess.getLauncherPrefs(receiver.getApplication<Application>()).saveCurrentTemperature(it.roundToInt())
                // Update search bar
                SearchBarNotifier.notifyChanged(receiver.getApplication<Application>())
            }

            val airPollution = runCatching {
                receiver.weatherService.getAirPollution(
                    lat = locationEntity.latitude,
                    lng = locationEntity.longitude
                )
            }.getOrNull()

            emit(UiState.LoadResultSuccess(
                WeatherMainViewModel.PageContent(
                    locationEntity,
                    country,
                    airPollution,
                    units = receiver.weatherService.units
                )
            ))
            // This return keeps the saved-location fetch below from running a second time for -1.
            return
        }
        else -> {
            // Any other id is a saved location, and a missing row ends with an error state.
            locationEntity = receiver.weatherDao.findById(id!!) ?: run {
                emit(UiState.ResourceFactory.error(Exception("Can't get location entity")))
                return
            }
        }
    }

    // Both calls run before either result is checked, so air pollution is requested even when the
    // forecast has already failed.
    val pageContent = runCatching {
        receiver.weatherService.getOneCall(
            lat = locationEntity.latitude,
            lng = locationEntity.longitude,
            address = locationEntity.city
        )
    }
    val pagePollution = runCatching {
        receiver.weatherService.getAirPollution(
            lat = locationEntity.latitude, lng = locationEntity.longitude
        )
    }
    // The ?: branch runs only when there is no forecast exception, because emit inside let returns
    // Unit, which is non-null.
    pageContent.exceptionOrNull()?.let {
        emit(UiState.ResourceFactory.error(it))
    } ?: emit(UiState.LoadResultSuccess(
        WeatherMainViewModel.PageContent(
            location = locationEntity,
            oneCall = pageContent.getOrNull(),
            airPollution = pagePollution.getOrNull(),
            units = receiver.weatherService.units
        )
    ))
}
