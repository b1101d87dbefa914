/*
 * Builds the category screen state inside a LiveData block. Each outcome emits once after loading:
 * an error, a partial success, or the full grouped result.
 */
package app.cpa.category

import androidx.lifecycle.LiveDataScope
import easy.launcher.cpa.ui.fragment.tlc.TopLevelCategoryViewModel
import app.network.interceptors.UiState

/**
 * Emits loading, then up to five featured offers of [category] together with the
 * category's offers grouped by sub-category; emits an error when no featured offer is found.
 */
suspend fun LiveDataScope<UiState<TopLevelCategoryUiState?>>.uiStateFlowBlock(
    viewModel: TopLevelCategoryViewModel,
    category: String
) {
    emit(UiState.LoadingResource(null))

    // runCatching keeps any failure so the error below can carry it as the cause.
    val r = kotlin.runCatching { viewModel.offerSource.dataSource.service.value.getOffers(50).body() }
    val featured = r
        .getOrNull()
        ?.offers
        ?.filter { it.appCategory == category && it.featuredImage.isNotEmpty() }
        ?.take(5)
    // An empty match list has no exception, so that error carries a null cause.
    if (featured.isNullOrEmpty()) {
        return emit(UiState.error(RuntimeException(r.exceptionOrNull())))
    }
    // A failed categories call ends with an error, but an unknown category still succeeds with an
    // empty sub-category map.
    val cat1 = kotlin.runCatching { viewModel.offerSource.dataSource.service.value.getCategories() }
        .getOrElse { return emit(UiState.error(RuntimeException(it))) }
        .body()
        ?.firstOrNull { it.name == category }
        ?: return emit(
            UiState.LoadResultSuccess(
                TopLevelCategoryUiState(featured = featured, subCategories = mapOf()),
            )
        )

    val offers = viewModel.loadOffers(cat1.id.toInt())

    // toSortedMap orders sub-categories by key, whatever order the offers arrive in.
    emit(
        UiState.LoadResultSuccess(
            TopLevelCategoryUiState(
                featured,
                offers.groupBy { it.subCategory }.toSortedMap()
            )
        )
    )
}
