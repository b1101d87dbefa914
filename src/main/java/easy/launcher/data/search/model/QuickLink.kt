/*
 * Holds one quick-link entry as Gson reads it from the quick-link response, with category,
 * affiliate, bid and currency allowed to be null.
 */
package easy.launcher.data.search.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class QuickLink(
    @SerializedName("rank")
    val rank: String,
    @SerializedName("brand")
    val brand: String,
    @SerializedName("category")
    val category: String?,
    @SerializedName("affiliate")
    val affiliate: String?,
    @SerializedName("rurl")
    val rurl: String,
    @SerializedName("iurl")
    val iurl: String,
    @SerializedName("impurl")
    val impurl: String,
    @SerializedName("bid")
    val bid: String?,
    @SerializedName("currency")
    val currency: String?
) {
    /**
     * Leaves out category and affiliate, so logged output does not show them.
     */
    override fun toString(): String =
        "QuickLink(rank='$rank', brand='$brand', rurl='$rurl', iurl='$iurl', impurl='$impurl', bid='$bid', currency='$currency')"
}
