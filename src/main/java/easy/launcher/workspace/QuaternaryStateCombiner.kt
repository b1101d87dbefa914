/*
 * Rebuilds the combined UI model each time a new offers state arrives, reusing the current
 * weather, potd and news values held by the sources.
 */
package easy.launcher.workspace

import androidx.lifecycle.MediatorLiveData
import app.network.interceptors.UiState
import app.workspace.ui.NegativeOneUiModel

class QuaternaryStateCombiner(private val stateOutput: MediatorLiveData<NegativeOneUiModel>, private val sources: NegativeOne) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        // Only the UiState class is checked here; its type argument is erased, so the CpaResponse
        // type is never verified.
        stateOutput.value = NegativeOneUiModel(
            weather = sources.weatherLiveData.value,
            potd = sources.potdLiveData.value,
            news = sources.newsLiveData.value,
            cpaOffers = it as UiState<easy.launcher.cpa.data.api.dto.CpaResponse>?,
        )
    }
}
