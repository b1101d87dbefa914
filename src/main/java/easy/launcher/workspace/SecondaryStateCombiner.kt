/*
 * Rebuilds the combined UI model each time a new photo-of-the-day state arrives, reusing the
 * current weather, news and offers values from the sources.
 */
package easy.launcher.workspace

import androidx.lifecycle.MediatorLiveData
import app.network.interceptors.UiState
import app.workspace.ui.NegativeOneUiModel

class SecondaryStateCombiner(private val stateOutput: MediatorLiveData<NegativeOneUiModel>, private val sources: NegativeOne) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        // The cast checks only that the value is a UiState or null; the list element type is
        // erased and not verified.
        stateOutput.value = NegativeOneUiModel(
            weather = sources.weatherLiveData.value,
            potd = it as UiState<List<com.ralvolia.api.launcher.model.potd.PhotoOfTheDay>>?,
            news = sources.newsLiveData.value,
            cpaOffers = sources.cpaLiveData.value,
        )
    }
}
