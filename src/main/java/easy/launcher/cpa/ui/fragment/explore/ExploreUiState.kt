/*
 * Explore screen data: featured offers plus category samples; firstPage lives outside the
 * constructor, so equals and copy ignore it.
 */
package easy.launcher.cpa.ui.fragment.explore

import easy.launcher.cpa.data.api.model.CpaCategory
import easy.launcher.cpa.data.api.model.CpaOffer

data class ExploreUiState(val featured: List<CpaOffer>, val samples: List<ExploreSample>) {

    data class ExploreSample(val category: CpaCategory, val offers: List<CpaOffer>) {
        var firstPage = false
    }
}
