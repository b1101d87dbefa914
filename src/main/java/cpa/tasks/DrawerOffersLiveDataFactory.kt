/*
 * Maps each OffersState to a new LiveData built with the liveData builder on Dispatchers.IO, whose
 * block is DrawerOffersCoroutine.run. The builder starts that block once the LiveData gains an
 * active observer, so each invocation yields independent work.
 */
package cpa.tasks

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import app.network.interceptors.UiState
import easy.launcher.cpa.data.api.dto.CpaResponse
import easy.launcher.cpa.ui.vm.CpaOffersViewModel
import kotlinx.coroutines.Dispatchers
import offers.OffersState

class DrawerOffersLiveDataFactory(
    private val viewModel: CpaOffersViewModel
) : (OffersState) -> LiveData<UiState<CpaResponse>> {
    override fun invoke(offersSource: OffersState): LiveData<UiState<CpaResponse>> {

        return liveData(
            Dispatchers.IO,
            block = DrawerOffersCoroutine(offersSource, viewModel)::run
        )
    }
}
