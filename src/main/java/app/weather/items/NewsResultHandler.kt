/*
 * Handles the sponsored-news load result for the weather screen: the first success or error
 * detaches all of the activity's observers from the articles data, while any other state leaves
 * them attached.
 */
package app.weather.items

import easy.launcher.R
import easy.launcher.data.search.model.SponsoredContentArticle
import easy.launcher.search.SponsoredContentItem
import easy.launcher.weather.WeatherMainActivity
import logging.Logger2
import app.network.interceptors.UiState

class NewsResultHandler(
    val activity: WeatherMainActivity,
) : (UiState<List<SponsoredContentArticle>>) -> Unit {
    override fun invoke(resultSafe: UiState<List<SponsoredContentArticle>>) {
        if (resultSafe is UiState.LoadResultSuccess) {
            activity.newsViewModel.articles.removeObservers(activity)
            val articles = resultSafe.data
            // An empty result leaves the adapter untouched; for example, 3 articles become 3 large
            // article items plus one footer title.
            if (articles.isNotEmpty()) {
                activity.newsItemsAdapter.updateItems(articles.map {
                    SponsoredContentItem.LargeArticleItem(it)
                } + listOf(TitleItem(R.string.weather_sponsored_footer)))
            }
        } else if (resultSafe is UiState.ErrorResource) {
            Logger2.appLogger.e(
                resultSafe.error, "loadWebArticles: failed to load web articles"
            )
            activity.newsViewModel.articles.removeObservers(activity)
        }
    }
}
