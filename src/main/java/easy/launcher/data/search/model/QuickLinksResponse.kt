/*
 * Wraps the quick-link reply: an error code, its message and the list of QuickLink entries.
 */
package easy.launcher.data.search.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class QuickLinksResponse(
    @SerializedName("error")
    val error: Int,
    @SerializedName("errormsg")
    val errormsg: String,
    @SerializedName("data")
    val data: List<QuickLink>
) {
    override fun toString(): String =
        "QuickLinksResponse(error=$error, errormsg='$errormsg', data=$data)"
}
