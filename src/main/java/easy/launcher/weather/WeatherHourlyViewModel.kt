/*
 * Turns location updates into weather results. For each location set, switchMap starts a fresh
 * liveData source and drops the previous one, so weatherState delivers results only for the latest
 * location; a null location uses the error source.
 */
package easy.launcher.weather

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import app.network.interceptors.UiState
import app.weather.LocationEntity
import app.weather.WeatherService
import com.ralvolia.api.weather.model.OneCall

class WeatherHourlyViewModel(val weatherService: WeatherService) : ViewModel() {

    val locationState = MutableLiveData<LocationEntity>()
    val weatherState: LiveData<UiState<OneCall>> = locationState.switchMap {
        if (it != null) {
            liveData<UiState<OneCall>> { oneCallFlow(this@WeatherHourlyViewModel, it) }
        } else {
            liveData<UiState<OneCall>> { oneCallError() }
        }
    }
}
