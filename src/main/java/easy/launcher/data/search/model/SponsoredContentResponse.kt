/*
 * Gson model for one page of sponsored articles with its result range and total count.
 */
package easy.launcher.data.search.model

import androidx.annotation.Keep

@Keep
data class SponsoredContentResponse(
    val resultId: String,
    val startResult: Int,
    val endResult: Int,
    val totalResults: Int,
    val articles: List<SponsoredContentArticle>
)
