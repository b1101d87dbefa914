/*
 * Emits a single error UI state that carries an IllegalArgumentException with the message "invalid
 * location".
 */
package easy.launcher.weather

import androidx.lifecycle.LiveDataScope
import com.ralvolia.api.weather.model.OneCall
import app.network.interceptors.UiState

internal suspend fun LiveDataScope<UiState<OneCall>>.oneCallError() {
    emit(UiState.ResourceFactory.error(IllegalArgumentException("invalid location")))
}
