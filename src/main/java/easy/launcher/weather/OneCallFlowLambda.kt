/*
 * Emits a loading state, then fetches a one-call forecast for the location's coordinates and city,
 * and emits either an error state or a success state.
 */
package easy.launcher.weather

import androidx.lifecycle.LiveDataScope
import com.ralvolia.api.weather.model.OneCall
import app.network.interceptors.UiState
import app.weather.LocationEntity

internal suspend fun LiveDataScope<UiState<OneCall>>.oneCallFlow(receiver: WeatherHourlyViewModel, lat: LocationEntity) {
    emit(UiState.LoadingResource(null))
    runCatching {
        // The !! turns a null response into an exception, so it reaches onFailure instead of being
        // emitted as a success.
        receiver.weatherService.getOneCall(lat.latitude, lat.longitude, lat.city)!!
    }.onFailure {
        emit(UiState.ResourceFactory.error(it))
    }.onSuccess {
        emit(UiState.LoadResultSuccess(it))
    }
}
