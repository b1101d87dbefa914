/*
 * Holds one site suggestion as Gson reads it, with bid and currency allowed to be null.
 */
package easy.launcher.data.search.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The id default applies only when Kotlin code builds the object; a missing id in JSON still reads
 * as 0.
 */
@Keep
data class SiteSuggestion(
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("brand")
    val brand: String,
    @SerializedName("durl")
    val durl: String,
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
    override fun toString(): String =
        "SiteSuggestion(id=$id, brand='$brand', durl='$durl', rurl='$rurl', iurl='$iurl', impurl='$impurl', bid='$bid', currency='$currency')"
}
