/*
 * Exposes the launcher's app list to the UI as UiState and reloads it whenever the refresh flag or
 * the hidden-app table changes. Both sources are merged, the selector keeps only the flag, and
 * switchMap picks a block: true emits an empty state and clears the flag, while false loads the
 * apps off the main thread.
 */
package easy.launcher.allapps.vm

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import launcher2.LauncherAppWrapper
import launcher.hiddenapps.HiddenAppsConfig
import app.hidden2.HiddenApp
import app.hidden2.HiddenAppRepository
import app.allapps.load.loadLauncherApps
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.activity2.mergeSources
import app.allapps.load.AppLabelComparator
import logging.Logger2
import app.network.interceptors.UiState

class AllAppsViewModel(
    application: Application,
    val appRepository: HiddenAppsConfig,
    hiddenAppsRepository: HiddenAppRepository,
) : AndroidViewModel(application) {

    val appListCache = AppLabelComparator()

    /**
     * Starts true, so the first observer gets an empty state before the first load.
     */
    private val refreshTrigger = MutableLiveData(true)

    val allApps: LiveData<UiState<List<LauncherAppWrapper>>> = hiddenAppsRepository.dao.getAll()
        .mergeSources(refreshTrigger, AllAppsRefreshSelector)
        .switchMap { refreshApps ->
            if (refreshApps) {
                liveData {
                    emit(UiState.empty())
                    // Clearing the flag is what switches to the loading block; without it the list
                    // would stay empty. liveData blocks run on the main thread, so the value can
                    // be set directly.
                    refreshTrigger.value = false
                }
            } else {
                liveData {
                    // Failures while loading the apps become UiState.error instead of escaping the
                    // liveData block.
                    val result = runCatching {
                        withContext(Dispatchers.IO) {
                            loadLauncherApps()
                        }
                    }
                    val error = result.exceptionOrNull()
                    val uiStateValue = if (error != null) {
                        UiState.error(error)
                    } else {
                        UiState.success(result.getOrNull() ?: emptyList())
                    }
                    emit(uiStateValue)
                }
            }
        }

    /**
     * Runs the imported loader with this ViewModel in a child scope, and a null result becomes an
     * empty list.
     */
    private suspend fun loadLauncherApps(): List<LauncherAppWrapper> =
        coroutineScope { loadLauncherApps(this@AllAppsViewModel) }.orEmpty()

    // Only the refresh flag decides what to load; hidden app changes just re-trigger it.
    private object AllAppsRefreshSelector : (List<HiddenApp>, Boolean) -> Boolean {
        override fun invoke(p1: List<HiddenApp>, p2: Boolean): Boolean {
            return p2
        }
    }

    fun refreshAllApps() {
        Logger2.appLogger.log("refreshAllApps: ")
        // switchMap drops the current block, so the UI sees an empty state and then a fresh load.
        refreshTrigger.value = true
    }
}
