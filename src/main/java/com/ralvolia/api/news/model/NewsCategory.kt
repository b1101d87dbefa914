/*
 * Holds the id and label of a news category, decoded by Gson and Serializable for passing between
 * components.
 */
package com.ralvolia.api.news.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class NewsCategory(
    @SerializedName("id")
    val id: Int,
    @SerializedName("label")
    val label: String
) : Serializable {
    companion object {
        private const val serialVersionUID: Long = -32;
    }
}
