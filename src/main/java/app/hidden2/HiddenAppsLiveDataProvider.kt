/*
 * Turns hidden-app records into LiveData of UI models carrying a label and an icon, loaded on a
 * background dispatcher. Each call builds a new LiveData that runs its loading block once it
 * becomes active and emits the whole list once. Records whose loading throws are left out and
 * deleted through the view model.
 */
package app.hidden2

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import packages.loadLabel
import app.themeicon.IconProvider
import app.themeicon.loadAppIcon
import easy.launcher.allapps.hiddenapps.HiddenAppsViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HiddenAppsLiveDataProvider(
    private val hiddenAppsViewModel: HiddenAppsViewModel
) : (List<HiddenApp>) -> LiveData<List<HiddenAppUiModel>> {
    override fun invoke(entities: List<HiddenApp>): LiveData<List<HiddenAppUiModel>> {
        return liveData(Dispatchers.Default) {
            val application = hiddenAppsViewModel.getApplication<Application>()
            val pm = application.packageManager
            val iconProvider = IconProvider.get(application)
            val hiddenAppUiModels = mutableListOf<HiddenAppUiModel>()
            for (currentApp in entities) {
                runCatching {
                    // Any exception from label or icon loading becomes a failure for this record
                    // only, and the loop continues with the next one.
                    val label: CharSequence? = pm.loadLabel(currentApp.packageName)
                    val icon = withContext(Dispatchers.Default) {
                        iconProvider.loadAppIcon(application, currentApp.packageName)
                    }
                    // A null label falls back to the package name.
                    HiddenAppUiModel(currentApp, label?.toString() ?: currentApp.packageName, icon)
                }.onFailure { e ->
                    // The app could not be loaded, so it is dropped from the hidden list
                    hiddenAppsViewModel.viewModelScope.launch(Dispatchers.Default) {
                        hiddenAppsViewModel.deleteHiddenApp(currentApp)
                    }
                }.getOrNull()?.let(hiddenAppUiModels::add)
            }
            // The emitted list keeps the input order of the records that loaded.
            emit(hiddenAppUiModels)
        }
    }
}
