/*
 * Backs one top-level category screen: uiState hands a LiveData builder to uiStateFlowBlock with
 * this view model, while loadOffers gathers a category's offers from offerSource page by page.
 */
package easy.launcher.cpa.ui.fragment.tlc

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import app.cpa.category.TopLevelCategoryUiState
import app.cpa.category.uiStateFlowBlock
import app.network.interceptors.UiState
import cpa.CpaApi
import easy.launcher.cpa.data.api.model.CpaOffer
import logging.Logger2

class TopLevelCategoryViewModel(
	application: Application,
	val offerSource: CpaApi,
) : AndroidViewModel(application) {

	/**
	 * The screen of one top-level category (e.g. "Top Apps"): featured offers and offers by
	 * sub-category, loaded while observed.
	 */
	fun uiState(categoryName: String): LiveData<UiState<TopLevelCategoryUiState?>> =
		liveData { uiStateFlowBlock(this@TopLevelCategoryViewModel, categoryName) }

	/**
	 * A failed request is logged and treated like an empty last page, so the offers already
	 * gathered are still returned; repeats by appId are dropped, keeping the first.
	 */
	suspend fun loadOffers(categoryId: Int): List<CpaOffer> {
		var page: Int = 1
		var resultId: String? = null
		val offers: MutableList<CpaOffer> = mutableListOf()

		// Keeps requesting pages while the server reports more results
		do {
			val response =
				try {
					offerSource.dataSource.service.value.getOffers("market", categoryId, page, resultId).body()
				} catch (e: Throwable) {
					Logger2.e(e, "getOffers: ${e}")
					null
				}

			response?.offers?.let { offers += it }

			if (response?.hasMoreResults == true) {
				// For example, endResult 20 asks for page 21 next; a null or empty resultId ends
				// the loop even when more results are reported.
				page = response.endResult + 1
				resultId = response.resultId
			} else {
				resultId = null
			}
		} while (!resultId.isNullOrEmpty())

		return offers.distinctBy { it.appId }
	}
}
