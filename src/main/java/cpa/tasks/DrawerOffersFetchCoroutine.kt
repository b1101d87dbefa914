package cpa.tasks

import easy.launcher.cpa.data.api.dto.CpaResponse
import easy.launcher.cpa.ui.vm.CpaOffersViewModel
import offers.OffersSource

class DrawerOffersFetchCoroutine(
    private val offersSource: OffersSource,
    private val viewModel: CpaOffersViewModel,
) {
    /**
     * Asks for count drawer offers, and the result may be null.
     */
    suspend fun run(): CpaResponse? = viewModel.offerSource.apiClientHolder
        .service
        .value
        .getDrawerOffers(offersSource.count)
}
