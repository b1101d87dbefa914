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
import kotlinx.coroutines.withContext

class WeatherMainViewModel(
    application: Application,
    val locationSource: LocationService,
    val weatherService: WeatherService,
    val weatherDao: LocationDao
) : AndroidViewModel(application) {
    data class PageContent(val location: LocationEntity, val oneCall: OneCall?, val airPollution: AirPollution?, val units: Units)

    /**
     * -1 selects the device's current location; any non-negative value is a saved location id
     * looked up in the dao. The first load therefore uses the current location.
     */
    val selectedLocationId = MutableLiveData<Long>(-1L)
    val selectedLocationIdLive = selectedLocationId

    /**
     * Each new id replaces the previous source, so only the latest selection's result reaches
     * observers.
     */
    val pageContent: LiveData<UiState<PageContent>> = selectedLocationIdLive.switchMap {
        liveData(Dispatchers.IO) { pageContent(it, this@WeatherMainViewModel) }
    }

    val searchQuery = MutableLiveData("")
    /**
     * Every change to searchQuery starts a new search, including the initial empty string.
     */
    private val locationSearch: LiveData<List<LocationResult>> = searchQuery.switchMap { query ->
        liveData(Dispatchers.IO) { autocompleteLocations(query, this@WeatherMainViewModel) }
    }
    private val savedLocations: LiveData<List<LocationEntity>> = liveData(Dispatchers.IO) {
        // emitSource forwards every later update from the dao, not just the first list.
        emitSource(weatherDao.getAll())
    }

    val searchResults = MediatorLiveData<LocationSuggestions>()

    init {
        // Both sources write into the same searchResults. Each setter keeps the other half of the
        // current value, so arrival order does not matter.
        searchResults.addSource(savedLocations, ObserverAdapter(LocationsSetter(searchResults)))
        searchResults.addSource(locationSearch, ObserverAdapter(CitiesSetter(searchResults)))
    }

    /**
     * Stores the location and selects the row it was given; an insert that returns no id leaves the
     * selection as it is. postValue lets this run off the main thread.
     */
    suspend fun insertAndSelect(location: LocationEntity) = withContext(Dispatchers.IO) {
        val ids = weatherDao.insert(location)
        if (ids.isNotEmpty()) selectedLocationId.postValue(ids[0])
    }

    suspend fun deleteLocation(location: LocationEntity) = withContext(Dispatchers.IO) {
        weatherDao.delete(location)
    }
}
