package easy.launcher.cpa.ui.vm

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import cpa.tasks.TrackInstallCoroutine
import easy.launcher.cpa.data.api.model.CpaOffer
import easy.launcher.cpa.installs.CpaInstallsDatabase
import kotlinx.coroutines.launch

class CpaInstallsViewModel(
	application: Application, cpaInstallsDatabase: CpaInstallsDatabase,
) : AndroidViewModel(application) {

	/**
	 * The DAO is fetched once when the model is created, not on each access.
	 */
	val installs = cpaInstallsDatabase.getDao()

	/**
	 * Records the click on the offer's store button, to be matched with the app's install later.
	 */
	fun trackInstall(offer: CpaOffer) {
		viewModelScope.launch { TrackInstallCoroutine(this@CpaInstallsViewModel, offer).run() }
	}
}
