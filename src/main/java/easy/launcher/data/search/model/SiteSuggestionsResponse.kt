/*
 * Top-level Gson model whose "ads" JSON object holds the SiteSuggestions wrapper.
 */
package easy.launcher.data.search.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SiteSuggestionsResponse(
    @SerializedName("ads") val siteSuggestions: SiteSuggestions
)
