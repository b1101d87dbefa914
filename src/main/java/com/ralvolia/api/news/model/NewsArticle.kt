/*
 * Holds one article as Gson decodes it from the news endpoints, with its optional source and
 * category. It is Serializable, so an article can be passed or stored as a whole.
 */
package com.ralvolia.api.news.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class NewsArticle(
    @SerializedName("id")
    val id: Int,
    @SerializedName("title")
    val title: String,
    @SerializedName("summary")
    val summary: String,
    @SerializedName("page_url")
    val pageUrl: String,
    @SerializedName("image_url")
    val imageUrl: String,
    @SerializedName("author")
    val author: String,
    @SerializedName("publisher")
    val publisher: String,
    @SerializedName("publisher_url")
    val publisherUrl: String,
    @SerializedName("publish_date")
    val publishDate: Long,
    @SerializedName("source")
    val source: NewsSource? = null,
    @SerializedName("category")
    val category: NewsCategory? = null,

) : Serializable {
    companion object {
        /**
         * A fixed version id keeps serialized copies readable while the class stays compatible.
         */
        private const val serialVersionUID: Long = -30383
    }
}
