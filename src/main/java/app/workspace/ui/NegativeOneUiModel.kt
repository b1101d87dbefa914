/*
 * Snapshot of the negative-one page data in which every section is nullable. It also carries a
 * fixed set of four section key strings, exposed to Java as a static field.
 */
package app.workspace.ui

import app.network.interceptors.UiState
import app.news.NewsArticleEntity
import app.weather.WeatherConditions
import com.ralvolia.api.launcher.model.potd.PhotoOfTheDay
import easy.launcher.cpa.data.api.dto.CpaResponse

data class NegativeOneUiModel(
    val weather: WeatherConditions?,
    val potd: UiState<List<PhotoOfTheDay>>?,
    val news: UiState<List<NewsArticleEntity>>?,
    val cpaOffers: UiState<CpaResponse>?,
) {
    companion object {
        @JvmField
        val sectionKeys = setOf(
            "currentConditions",
            "headlineNews",
            "photoOfTheDay",
            "cpaOffersAndGames",
        )
    }
}
