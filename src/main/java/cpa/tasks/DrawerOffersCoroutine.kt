/*
 * Supplies the LiveData block for drawer offers. When endResult is zero it emits an empty success.
 * Otherwise it hands the scope and a fetch step to the view model's fetchOffers.
 */
package cpa.tasks

import androidx.lifecycle.LiveDataScope
import app.network.interceptors.UiState
import easy.launcher.cpa.data.api.dto.CpaResponse
import easy.launcher.cpa.ui.vm.CpaOffersViewModel
import offers.OffersState

class DrawerOffersCoroutine(
    private val offersSource: OffersState,
    private val viewModel: CpaOffersViewModel,
) {
    suspend fun run(scope: LiveDataScope<UiState<CpaResponse>>) {

        // A zero endResult short-circuits to CpaResponse.EMPTY, so no request is made.
        if (offersSource.endResult == 0) {
            scope.emit(UiState.LoadResultSuccess(CpaResponse.EMPTY))
        } else {
            viewModel.fetchOffers(scope, DrawerOffersFetchCoroutine(offersSource, viewModel)::run)
        }
    }
}
