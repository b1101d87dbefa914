package easy.launcher.cpa.ui.vm

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import easy.launcher.cpa.installs.CpaInstallsDatabase

class CpaInstallsViewModel(
	application: Application, cpaInstallsDatabase: CpaInstallsDatabase,
) : AndroidViewModel(application) {

	/**
	 * The DAO is fetched once when the model is created, not on each access.
	 */
	val installs = cpaInstallsDatabase.getDao()
}
