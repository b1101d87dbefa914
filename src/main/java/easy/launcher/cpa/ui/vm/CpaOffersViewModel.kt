/*
 * Supplies drawer offers: each new offersState value is turned by DrawerOffersLiveDataFactory into
 * fresh LiveData, and fetchOffers runs a request block into a LiveDataScope, emitting loading,
 * then the offers whose apps aren't installed, or an error.
 */
package easy.launcher.cpa.ui.vm

import android.app.Application
import android.content.pm.PackageManager
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import cpa.CpaApi
import cpa.tasks.DrawerOffersLiveDataFactory
import easy.launcher.cpa.data.api.dto.CpaResponse
import easy.launcher.cpa.data.api.model.CpaOffer
import offers.EmptyState
import offers.OffersState
import packages.isPackageInstalled
import app.network.interceptors.UiState
import retrofit2.Response

class CpaOffersViewModel(application: Application, val offerSource: CpaApi) :
	AndroidViewModel(application) {

	/**
	 * Starts with an empty resultId and endResult 0; setting a new value makes cpaOffers switch to
	 * newly loaded data.
	 */
	val offersState = MutableLiveData(OffersState(resultId = "", endResult = 0))

	/**
	 * The drawer offers for the current offersState, loaded again whenever it changes.
	 */
	val cpaOffers: LiveData<UiState<CpaResponse>> = offersState.switchMap(DrawerOffersLiveDataFactory(this))

	private val offerEmptyState = MutableLiveData(EmptyState())

	suspend fun fetchOffers(
		scope: LiveDataScope<UiState<CpaResponse>>,
		block: suspend () -> Response<CpaResponse>,
	) {
		// Loading is emitted before the request block runs.
		scope.emit(UiState.LoadingResource(null))

		val result =
			runCatching { block() }
		if (result.isSuccess) {
			val offersResponse = result.getOrThrow()
			val body = offersResponse.body()
			val data = body?.offers
			val response = offersResponse

			// A successful HTTP response whose offer list is missing or empty is reported as an
			// error with the response message, just like a failed status.
			if (body != null && response.isSuccessful && !data.isNullOrEmpty()) {
				val pm: PackageManager = getApplication<Application>().packageManager
				// Drop offers whose apps are already installed
				val data2: List<CpaOffer> =
					data.filter { offer -> !pm.isPackageInstalled(offer.appId) }

				// Only the offers list is filtered, and the rest of the body is copied unchanged,
				// so the emitted list may be empty.
				val newBody = body.copy(offers = data2)
				scope.emit(UiState.LoadResultSuccess(newBody))

			} else {
				val error = RuntimeException(response.message())
				scope.emit(UiState.error(error))
			}
		} else scope.emit(
			UiState.error(
				result.exceptionOrNull()!!
			)
		)
	}
}
