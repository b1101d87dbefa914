/*
 * Wraps the articles list that the realtime search, local and topic endpoints return, decoded by
 * Gson.
 */
package com.ralvolia.api.news.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class RealtimeNewsResponse(
    @SerializedName("articles")
    val articles: List<NewsArticle>
) : Serializable {
    companion object {
        private const val serialVersionUID: Long = -33L;
    }
}
