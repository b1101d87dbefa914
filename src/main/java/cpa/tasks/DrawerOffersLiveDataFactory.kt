package cpa.tasks

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import app.network.interceptors.UiState
import easy.launcher.cpa.data.api.dto.CpaResponse
import easy.launcher.cpa.ui.vm.CpaOffersViewModel
import offers.OffersSource
import vl.r0_2

class DrawerOffersLiveDataFactory(
    private val viewModel: CpaOffersViewModel
) : (OffersSource) -> LiveData<UiState<CpaResponse>> {
    /**
     * Each call builds a new LiveData, whose block runs once it gains an active observer.
     */
    override fun invoke(offersSource: OffersSource): LiveData<UiState<CpaResponse>> {

        return liveData(
            r0_2.c_3,
            block = DrawerOffersCoroutine(offersSource, viewModel)::run
        )
    }
}
