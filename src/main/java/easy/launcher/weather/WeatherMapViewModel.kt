/*
 * Supplies a map screen with every stored location and a current-location state. currentLocation
 * emits loading first, then either success with the device position wrapped as a LocationEntity or
 * error with the thrown exception.
 */
package easy.launcher.weather

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import app.location.LocationService
import app.network.interceptors.UiState
import app.weather.LocationDao
import app.weather.LocationEntity
import app.weather.WeatherService
import kotlinx.coroutines.Dispatchers

class WeatherMapViewModel(
    private val locationSource: LocationService,
    private val weatherService: WeatherService,
    private val weatherDao: LocationDao,) : ViewModel() {
    val allLocations = weatherDao.getAll()
    /**
     * The block runs on the IO dispatcher once the LiveData gets an active observer. runCatching
     * turns a failed location lookup into an error state instead of ending the block with an
     * exception.
     */
    val currentLocation: LiveData<UiState<LocationEntity>> = liveData(Dispatchers.IO) {
        emit(UiState.ResourceFactory.loading(null))
        val result = kotlin.runCatching {
            locationSource.getCurrentLocation2()
        }
        result.getOrNull()?.let {
            emit(UiState.ResourceFactory.success(LocationEntity(it)))
        } ?: result.exceptionOrNull()?.let {
            emit(UiState.ResourceFactory.error(throwable = it))
        } ?: let {
            emit(UiState.ResourceFactory.error(throwable = Exception("Unknown error")))
        }
    }

    init {
        // Major cities weather feed; built but not kept
        liveData(Dispatchers.IO) {
            emit(UiState.ResourceFactory.loading(null))
            val result = kotlin.runCatching {
                weatherService.getMultiCityWeather()
            }
            result.getOrNull()?.let {
                emit(UiState.ResourceFactory.success(it))
            } ?: result.exceptionOrNull()?.let {
                emit(UiState.ResourceFactory.error(throwable = it))
            } ?: let {
                emit(UiState.ResourceFactory.error(throwable = Exception("Unknown error")))
            }
        }
    }
}
