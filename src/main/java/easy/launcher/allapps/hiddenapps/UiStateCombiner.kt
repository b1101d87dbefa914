/*
 * Pairs the all-apps load state with the current hidden-app models, unchanged, so
 * HiddenAppsSelectActivity can observe both as one value and destructure them.
 */
package easy.launcher.allapps.hiddenapps

import launcher2.LauncherAppWrapper
import app.hidden2.HiddenAppUiModel
import app.network.interceptors.UiState

object UiStateCombiner :
    Function2<UiState<List<LauncherAppWrapper>>, List<HiddenAppUiModel>, Pair<UiState<List<LauncherAppWrapper>>, List<HiddenAppUiModel>>> {

    override fun invoke(
        loadState: UiState<List<LauncherAppWrapper>>,
        hiddenApps: List<HiddenAppUiModel>
    ) = Pair(loadState, hiddenApps)
}
