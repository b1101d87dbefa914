/*
 * Maps a hidden-app model to a pair of its label and a HiddenAppUiItem wrapping that same model.
 */
package easy.launcher.allapps.hiddenapps

import app.hidden2.HiddenAppUiItem
import app.hidden2.HiddenAppUiModel

object HiddenAppUiMapper : Function1<HiddenAppUiModel, Pair<String, HiddenAppUiItem>> {
    override fun invoke(hiddenAppUiModel: HiddenAppUiModel) =
        Pair(hiddenAppUiModel.label, HiddenAppUiItem(hiddenAppUiModel))
}
