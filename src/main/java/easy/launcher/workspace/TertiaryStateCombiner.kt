/*
 * Rebuilds the combined UI model each time a new news state arrives, reusing the current weather,
 * potd and offers values from the sources.
 */
package easy.launcher.workspace

import androidx.lifecycle.MediatorLiveData
import app.network.interceptors.UiState
import app.workspace.ui.NegativeOneUiModel

class TertiaryStateCombiner(private val stateOutput: MediatorLiveData<NegativeOneUiModel>, private val sources: NegativeOne) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        // Only UiState itself is checked at runtime; the article list type is erased, so a
        // mismatch is not caught here.
        stateOutput.value = NegativeOneUiModel(
            weather = sources.weatherLiveData.value,
            potd = sources.potdLiveData.value,
            news = it as UiState<List<app.news.NewsArticleEntity>>?,
            cpaOffers = sources.cpaLiveData.value,
        )
    }
}
