/*
 * Loads sponsored weather articles when articles gains an active observer: it emits a loading
 * state, then success or error. Exceptions from the request become the error state; a missing body
 * or article list becomes an empty success.
 */
package easy.launcher.weather

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import app.network.interceptors.UiState
import easy.launcher.data.search.SearchContentApis
import easy.launcher.data.search.model.SponsoredContentArticle

class WeatherMainNewsViewModel(private val searchContentApi: SearchContentApis.SearchApi) : ViewModel() {

    val articles: LiveData<UiState<List<SponsoredContentArticle>>> = liveData {
        emit(UiState.LoadingResource<List<SponsoredContentArticle>>(null))
        val articles = runCatching {
            searchContentApi.fetchSponsoredTargeted("weatherforecastnow", "weather_main", "", 1, emptyMap()).body()?.articles.orEmpty()
        }

        articles.fold(onSuccess = { emit(UiState.LoadResultSuccess(it)) }, onFailure = { emit(UiState.error(it)) })
    }
}
