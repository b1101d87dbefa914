/*
 * Rebuilds the combined UI model each time a new weather value arrives, taking potd, news and
 * offers from the current values held by the sources.
 */
package easy.launcher.workspace

import androidx.lifecycle.MediatorLiveData
import app.weather.WeatherConditions
import app.workspace.ui.NegativeOneUiModel

class PrimaryStateCombiner(private val stateOutput: MediatorLiveData<NegativeOneUiModel>, private val sources: NegativeOne) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        // A null weather value passes the cast and is stored as null; a non-null value of another
        // class throws ClassCastException.
        stateOutput.value = NegativeOneUiModel(
            weather = it as WeatherConditions?,
            potd = sources.potdLiveData.value,
            news = sources.newsLiveData.value,
            cpaOffers = sources.cpaLiveData.value,
        )
    }
}
