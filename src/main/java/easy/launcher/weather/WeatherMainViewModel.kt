package easy.launcher.weather

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import app.location.LocationService
import app.network.interceptors.UiState
import app.weather.LocationDao
import app.weather.LocationEntity
import app.weather.WeatherService
import app.weather.items.LocationSuggestions
import com.ralvolia.api.location.model.LocationResult
import com.ralvolia.api.weather.model.AirPollution
import com.ralvolia.api.weather.model.OneCall
import com.ralvolia.api.weather.model.Units
import kotlinx.coroutines.Dispatchers

class WeatherMainViewModel(
    application: Application,
    private val locationSource: LocationService,
    private val weatherService: WeatherService,
    private val weatherDao: LocationDao
) : AndroidViewModel(application) {
    data class PageContent(val location: LocationEntity, val oneCall: OneCall?, val airPollution: AirPollution?, val units: Units)

    /**
     * -1 selects the device's current location; any non-negative value is a saved location id
     * looked up in the dao. The first load therefore uses the current location.
     */
    val selectedLocationId = MutableLiveData<Long>(-1L)
    private val selectedLocationIdLive = selectedLocationId

    /**
     * Each new id replaces the previous source, so only the latest selection's result reaches
     * observers.
     */
    val pageContent: LiveData<UiState<PageContent>> = selectedLocationIdLive.switchMap {
        liveData(Dispatchers.IO) {
            // Loading goes out first so the UI can show progress during the network calls.
            emit(UiState.ResourceFactory.loading(null))
            try {
                if (it < 0) {
                    // load user location
                    val location = locationSource.getCurrentLocation2()
                    if (location == null)
                        emit(UiState.ResourceFactory.error("No location permission"))
                    else {
                        // load data using location
                        val item = LocationEntity(location)
                        // The two calls run one after the other. If either throws, the catch emits
                        // an error and no partial page is shown.
                        val pageContent = PageContent(
                            location = item,
                            weatherService.oneCall(item.lat, item.lon, Units.METRIC),
                            weatherService.airPollution(item.lat, item.lon),
                            Units.METRIC
                        )
                        emit(UiState.ResourceFactory.success(pageContent))
                    }
                } else {
                    // get location from local db
                    val item = weatherDao.findById(it)
                    if (item != null) {
                        // load data using location
                        val pageContent = PageContent(
                            location = item,
                            weatherService.oneCall(item.lat, item.lon, Units.METRIC),
                            weatherService.airPollution(item.lat, item.lon),
                            Units.METRIC
                        )
                        emit(UiState.ResourceFactory.success(pageContent))
                    } else
                        emit(UiState.ResourceFactory.error("invalid location context 1"))
                }
            } catch (ex: Exception) {
                // localizedMessage can be null, so the error may carry only the exception.
                emit(UiState.ResourceFactory.error(ex.localizedMessage, ex))
            }
        }
    }

    val searchQuery = MutableLiveData("")
    /**
     * Every change to searchQuery starts a new search, including the initial empty string.
     */
    private val locationSearch: LiveData<List<LocationResult>> = searchQuery.switchMap { query ->
        liveData(Dispatchers.IO) {
            emit(weatherService.searchLocation(query))
        }
    }
    private val savedLocations: LiveData<List<LocationEntity>> = liveData(Dispatchers.IO) {
        // emitSource forwards every later update from the dao, not just the first list.
        emitSource(weatherDao.getAll())
    }

    val uiState = MediatorLiveData<LocationSuggestions>()

    init {
        // Both sources write into the same uiState. Each setter keeps the other half of the
        // current value, so arrival order does not matter.
        uiState.addSource(savedLocations, ObserverAdapter(LocationsSetter(uiState)))
        uiState.addSource(locationSearch, ObserverAdapter(CitiesSetter(uiState)))
    }
}
