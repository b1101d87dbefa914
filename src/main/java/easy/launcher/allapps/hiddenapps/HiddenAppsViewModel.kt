/*
 * Hilt-injected view model that only exposes HiddenAppRepository; HiddenAppsSelectActivity reads
 * the hidden-app rows from its DAO.
 */
package easy.launcher.allapps.hiddenapps

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import app.hidden2.HiddenAppRepository
import javax.inject.Inject

@HiltViewModel
class HiddenAppsViewModel @Inject constructor(
    application: Application,
    hiddenAppsRepository: HiddenAppRepository
) : AndroidViewModel(application) {
    val repository = hiddenAppsRepository
}
