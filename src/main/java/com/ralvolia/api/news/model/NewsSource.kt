/*
 * Describes a news source with its links, icon, article count, last update and category, as Gson
 * decodes them from the keys named in SerializedName. Only the three utm fields are typed
 * nullable, so callers must expect those to be missing. It is Serializable with a fixed version
 * id.
 */
package com.ralvolia.api.news.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class NewsSource(
    @SerializedName("id")
    val id: Int,
    @SerializedName("num_articles")
    val numArticles: Int,
    @SerializedName("title")
    val title: String,
    @SerializedName("main_url")
    val mainUrl: String,
    @SerializedName("feed_url")
    val feedUrl: String,
    @SerializedName("icon_url")
    val iconUrl: String,
    @SerializedName("last_updated")
    val lastUpdated: Long,
    @SerializedName("utm_source")
    val utmSource: String?,
    @SerializedName("utm_medium")
    val utmMedium: String?,
    @SerializedName("utm_campaign")
    val utmCampaign: String?,
    @SerializedName("category")
    val category:NewsCategory
) : Serializable {
    companion object {
        private const val serialVersionUID: Long = -32;
    }
}
