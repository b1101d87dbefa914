/*
 * Builds the explore state once as LiveData: it emits loading, fetches offers for the featured
 * list, then fetches categories and loads offers for Game and App. An empty featured list or a
 * failed category call ends in an error, while a failed per-category fetch is only skipped.
 */
package easy.launcher.cpa.ui.fragment.explore

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import cpa.CpaApi
import app.network.interceptors.UiState

class ExploreViewModel(application: Application, val repository: CpaApi) :
    AndroidViewModel(application) {

    val uiState: LiveData<UiState<ExploreUiState>> = liveData {
        emit(UiState.LoadingResource(null))

        val offersResult = runCatching { repository.dataSource.service.value.getOffers(50).body() }
        val response = offersResult.getOrNull()
        // Of the 50 requested offers, only those rated at least 4.5 with a non-empty image stay,
        // and at most the first 5 are kept.
        val offers = response?.offers?.filter {
            it.rating >= 4.5 && it.featuredImage.isNotEmpty()
        }?.take(5)

        if (offers.isNullOrEmpty()) {
            emit(UiState.error(RuntimeException(offersResult.toString())))
            return@liveData
        }

        val categoriesResult = runCatching { repository.dataSource.service.value.getCategories().body() }
        if (categoriesResult.isFailure) {
            emit(UiState.error(RuntimeException(categoriesResult.toString())))
            return@liveData
        }
        val categories = categoriesResult.getOrNull()

        val samples = mutableListOf<ExploreUiState.ExploreSample>()
        if (categories != null) {
            // Game comes before App when both exist; a name with no match is dropped.
            val selectedCategories = listOfNotNull(categories.find { it.name == "Game" }, categories.find { it.name == "App" })

            for ((i, category) in selectedCategories.withIndex()) {
                val sampleResult = runCatching {
                    val offerResponse = repository.dataSource.service.value
                        .getCategoryOffers("market", category.id.toInt(), 0, null).body()
                    val categoryOffers = offerResponse?.offers?.take(24) ?: emptyList()

                    ExploreUiState.ExploreSample(category, categoryOffers).apply {
                        // Only the first selected category is marked as firstPage.
                        firstPage = i == 0
                    }
                }

                // A failing request or a non-numeric id leaves that sample out instead of failing
                // the whole screen.
                sampleResult.getOrNull()?.let { samples += it }
            }
        }

        emit(UiState.LoadResultSuccess(ExploreUiState(offers, samples)))
    }

}
