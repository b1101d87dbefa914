/*
 * Loads the device's current location and its weather on the IO dispatcher, then turns the result
 * into a display model. Setting loadData to true starts a cycle: the first pass emits a loading
 * state and posts false, and the false pass makes the location and weather calls and emits a
 * success or an error. weatherConditionsUiModel maps each success into a WeatherConditions with an
 * icon, a rounded temperature, a unit, a place name and a description.
 */
package easy.launcher.data.weather

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import com.ralvolia.api.location.model.LocationResult
import com.ralvolia.api.weather.model.Current
import com.ralvolia.api.weather.model.ReverseGeocode
import com.ralvolia.api.weather.model.Units
import com.ralvolia.lib.embrace.EmbraceUtils
import com.mikepenz.iconics.IconicsDrawable
import com.mikepenz.iconics.typeface.library.weathericons.WeatherIcons
import format.TextFormatter
import kotlinx.coroutines.Dispatchers
import app.location.LocationService
import app.network.interceptors.UiState
import app.activity2.capitalizeWords
import app.weather.WeatherConditions
import kotlin.math.roundToInt
import app.weather.WeatherService

class WeatherConditionsViewModel(application: Application, private val locationProvider: LocationService, private val weatherService: WeatherService) : AndroidViewModel(application) {
    /**
     * Acts as the refresh trigger: posting true again reruns the loading-then-fetch sequence.
     */
    val loadData = MutableLiveData(true)

    val currentWeather = loadData.switchMap { loadFromRemote ->
        liveData<UiState<Pair<ReverseGeocode, Current>?>>(context = Dispatchers.IO) {
            if (loadFromRemote) {
                // emit loading, then reset the flag so the actual load runs
                emit(UiState.LoadingResource(null))
                // The posted false re-enters the switchMap and starts the fetch pass; without it
                // the state would stay on loading.
                loadData.postValue(false)
                return@liveData
            }

            val result: Pair<ReverseGeocode, Current>? = try {
                val currentLocation: LocationResult? = locationProvider.getCurrentLocation2()
                // When no location is found the result is null and is still emitted below as a
                // success with null data. A null latitude or longitude throws from the non-null
                // assertion and is handled by the catch.
                currentLocation?.let { weatherService.getCurrentByCoords(it.latitude!!, it.longitude!!) }
            } catch (e: Throwable) {
                EmbraceUtils.logError("WeatherConditionsViewModel.currentWeather, ${e.message}")
                emit(UiState.ResourceFactory.error(e))
                return@liveData
            }

            emit(UiState.LoadResultSuccess(result))
        }
    }

    val weatherConditionsUiModel: LiveData<WeatherConditions> = currentWeather.switchMap {
        liveData<WeatherConditions>(context = Dispatchers.IO) {
        // Only success states build a model; loading and error emit nothing, so observers keep the
        // last model.
        when (it) {
            is UiState.LoadResultSuccess -> {
                val reverseGeocode = it.data?.first
                val current = it.data?.second
                val currentWeather = current?.weather?.firstOrNull()
                // temp and feelsLike are rounded to whole numbers below, so 21.6 becomes "22",
                // with "-" when either is missing.
                val currentMain = current?.main

                val app = getApplication<Application>()
                val weatherId = currentWeather?.id
                // The id picks a fallback icon by range or by exact value, and the icon code
                // chooses between variants; for example, id 801 with "02d" gives the cloudy day
                // icon and any other code gives the cloudy night icon.
                val iconCode = currentWeather?.icon
                // create icon + fallback
                val icon = when (weatherId) {
                    in 200..299 -> IconicsDrawable(app, WeatherIcons.Icon.wic_thunderstorm)
                    in 300..399 -> IconicsDrawable(app, WeatherIcons.Icon.wic_raindrop)
                    in 500..599 ->
                        if (iconCode == "13d") IconicsDrawable(app, WeatherIcons.Icon.wic_sleet)
                        else IconicsDrawable(app, WeatherIcons.Icon.wic_raindrops)
                    in 600..699 ->
                        if (weatherId == 611) IconicsDrawable(app, WeatherIcons.Icon.wic_sleet)
                        else IconicsDrawable(app, WeatherIcons.Icon.wic_snow)
                    in 700..799 ->
                        if (weatherId == 781) IconicsDrawable(app, WeatherIcons.Icon.wic_tornado)
                        else IconicsDrawable(app, WeatherIcons.Icon.wic_fog)
                    800 ->
                        if (iconCode == "01d") IconicsDrawable(app, WeatherIcons.Icon.wic_forecast_io_clear_day)
                        else IconicsDrawable(app, WeatherIcons.Icon.wic_forecast_io_clear_night)
                    801 ->
                        if (iconCode == "02d") IconicsDrawable(app, WeatherIcons.Icon.wic_day_cloudy)
                        else IconicsDrawable(app, WeatherIcons.Icon.wic_night_cloudy)
                    802 -> IconicsDrawable(app, WeatherIcons.Icon.wic_day_cloudy_high)
                    803 -> IconicsDrawable(app, WeatherIcons.Icon.wic_night_cloudy_high)
                    804 -> IconicsDrawable(app, WeatherIcons.Icon.wic_day_sunny_overcast)
                    else -> IconicsDrawable(app, WeatherIcons.Icon.wic_day_sunny)
                }
                // 'd' is checked before 'n'; for id 801 a code containing 'd' gives
                // "wic_owm_day_801" and one containing only 'n' gives "wic_owm_night_801".
                val iconName = when {
                    iconCode?.contains('d') == true -> "wic_owm_day_$weatherId"
                    iconCode?.contains('n') == true -> "wic_owm_night_$weatherId"
                    else -> "wic_owm_$weatherId"
                }
                // If getIcon throws for a name it does not know, the range-based icon chosen above
                // is used instead.
                val iconDrawable = try { IconicsDrawable(app, WeatherIcons.getIcon(iconName)) } catch (e: Throwable) { icon }

                // create the ui model
                emit(WeatherConditions(
                    icon = iconDrawable,
                    temperature = currentMain?.temp?.roundToInt()?.toString() ?: "-",
                    temperatureUnit = if (weatherService.units == Units.IMPERIAL) "F" else "C",
                    location = reverseGeocode?.let { geocode ->
                        geocode.name?.let { name ->
                            val builder = StringBuilder(name)
                            // The state is appended only when a name exists, so a null name makes
                            // the whole location "-" even when a state is present.
                            geocode.state?.let { state -> builder.append(", " + TextFormatter.format(state)) }
                            builder.toString()
                        }
                    } ?: "-",
                    conditions = "${currentWeather?.description?.capitalizeWords() ?: "-"} • Feels like: ${currentMain?.feelsLike?.roundToInt() ?: "-"}°"
                ))
            }
            else -> { }
        }
    } }
}
