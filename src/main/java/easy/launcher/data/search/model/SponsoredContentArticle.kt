/*
 * Describes one sponsored article, filled from JSON by Gson and passed between Android components
 * as a Parcelable. writeToParcel writes the fields in constructor order and ParcelCreator reads
 * them back in that same order, so the two sequences must always change together or fields will be
 * read into the wrong properties.
 */
package easy.launcher.data.search.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SponsoredContentArticle(
    val uid: String,
    val affiliate: String,
    val headline: String,
    val description: String,
    val link: String,
    val icon: String,
    val image: String,
    @SerializedName("image_scaled") val imageScaled: String,
    val target: String,
    val slot: Int,
    val cpc: Double = 0.0,
    val isAd: Boolean = false
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeString(uid)
            writeString(affiliate)
            writeString(headline)
            writeString(description)
            writeString(link)
            writeString(icon)
            writeString(image)
            writeString(imageScaled)
            writeString(target)
            writeInt(slot)
            writeDouble(cpc)
            // The Boolean is stored as an Int: true writes 1 and false writes 0, and reading
            // treats any nonzero value as true.
            writeInt(if (isAd) 1 else 0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SponsoredContentArticle> = ParcelCreator()
    }

    class ParcelCreator : Parcelable.Creator<SponsoredContentArticle> {
        override fun createFromParcel(parcel: Parcel): SponsoredContentArticle {
            return parcel.run {
                // Each readString is forced non-null with !!, so a parcel holding a null string
                // throws NullPointerException here.
                SponsoredContentArticle(
                    readString()!!,
                    readString()!!,
                    readString()!!,
                    readString()!!,
                    readString()!!,
                    readString()!!,
                    readString()!!,
                    readString()!!,
                    readString()!!,
                    readInt(),
                    readDouble(),
                    readInt() != 0
                )
            }
        }

        override fun newArray(size: Int): Array<SponsoredContentArticle?> {
            return arrayOfNulls(size)
        }
    }
}
