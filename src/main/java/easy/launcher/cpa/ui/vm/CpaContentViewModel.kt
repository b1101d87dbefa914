package easy.launcher.cpa.ui.vm

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import app.network.interceptors.UiState
import cpa.tasks.FetchCpaContentCoroutine
import easy.launcher.cpa.data.api.dto.CpaOfferContentResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import okhttp3.OkHttpClient

/**
 * Loads an offer's content page with the injected OkHttpClient.
 */
class CpaContentViewModel(application: Application, val okHttpClient: OkHttpClient) :
	AndroidViewModel(application) {

	/**
	 * Each collection sends a new request: loading first, then the content or an error.
	 */
	fun getCpaOfferContentFlow(url: String): Flow<UiState<CpaOfferContentResponse.Content>> =
		callbackFlow(FetchCpaContentCoroutine(url, this)::run)
}
