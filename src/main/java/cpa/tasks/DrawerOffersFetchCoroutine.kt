/*
 * Makes the drawer-offers request through the service reached from the view model's offer source
 * and returns the raw Retrofit Response. The state's endResult is passed as the amount.
 */
package cpa.tasks

import easy.launcher.cpa.data.api.dto.CpaResponse
import easy.launcher.cpa.ui.vm.CpaOffersViewModel
import offers.OffersState
import retrofit2.Response

class DrawerOffersFetchCoroutine(
    private val offersSource: OffersState,
    private val viewModel: CpaOffersViewModel,
) {
    /**
     * Asks for count drawer offers.
     */
    suspend fun run(): Response<CpaResponse> = viewModel.offerSource.dataSource
        .service
        .value
        .getDrawerOffers(offersSource.endResult)
}
