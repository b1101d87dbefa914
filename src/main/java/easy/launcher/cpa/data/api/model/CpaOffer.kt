/*
 * Holds one offer record that Gson fills from JSON and that can pass between Android components as
 * a Parcelable. The market URI is built from appId and is neither compared nor parcelled. Equality
 * and hashing count every constructor field except featuredImage. writeToParcel and CREATOR must
 * write and read the fields in the same order and with the same types, because a Parcel is a flat
 * sequence without keys.
 */
package easy.launcher.cpa.data.api.model

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class CpaOffer (

  @SerializedName("id")
  val id: Long,

  @SerializedName("appId")
  val appId: String,

  @SerializedName("appName")
  val appName: String,

  @SerializedName("appDescription")
  val appDescription: String,

  @SerializedName("appCategory")
  val appCategory: String,

  @SerializedName("subCategory")
  val subCategory: String,

  @SerializedName("categories")
  val categories: List<Int>,

  @SerializedName("link")
  val link: String,

  @SerializedName("icon")
  val icon: String,

  @SerializedName("pixel")
  val pixel: String,

  @SerializedName("featuredImage")
  val featuredImage: String,

  @SerializedName("target")
  val target: String,

  @SerializedName("contentRating")
  val contentRating: String,

  @SerializedName("rating_average")
  val rating: Double,

  @SerializedName("ratingsCount")
  val ratingsCount: Int,

  @SerializedName("cta_text")
  val ctaText: String,

  @SerializedName("priceText")
  val priceText: String,

  @SerializedName("installsText")
  val installsText: String,

  @SerializedName("publishDate")
  val publishDate: String?

) : Parcelable {

  val marketLink: Uri = Uri.parse("market://details?id=$appId")

  // featuredImage is not part of equality
  override fun equals(other: Any?): Boolean {
    // The same reference returns true at once; null or another runtime class fails the class check
    // and returns false.
    if (this === other) return true
    if (javaClass != other?.javaClass) return false

    other as CpaOffer

    if (id != other.id) return false
    if (appId != other.appId) return false
    if (appName != other.appName) return false
    if (appDescription != other.appDescription) return false
    if (appCategory != other.appCategory) return false
    if (subCategory != other.subCategory) return false
    // List equality compares elements in order, so offers with [1, 2] and [2, 1] are not equal.
    if (categories != other.categories) return false
    if (link != other.link) return false
    if (icon != other.icon) return false
    if (pixel != other.pixel) return false
    if (target != other.target) return false
    if (contentRating != other.contentRating) return false
    if (rating != other.rating) return false
    if (ratingsCount != other.ratingsCount) return false
    if (ctaText != other.ctaText) return false
    if (priceText != other.priceText) return false
    if (installsText != other.installsText) return false
    return publishDate == other.publishDate
  }

  /**
   * Mixes the same fields as equals, in the same order, with the multiply-by-31 scheme; leaving
   * out featuredImage keeps equal offers at equal hashes, and a null publishDate adds 0.
   */
  override fun hashCode(): Int {
    var result = id.hashCode()
    result = 31 * result + appId.hashCode()
    result = 31 * result + appName.hashCode()
    result = 31 * result + appDescription.hashCode()
    result = 31 * result + appCategory.hashCode()
    result = 31 * result + subCategory.hashCode()
    result = 31 * result + categories.hashCode()
    result = 31 * result + link.hashCode()
    result = 31 * result + icon.hashCode()
    result = 31 * result + pixel.hashCode()
    result = 31 * result + target.hashCode()
    result = 31 * result + contentRating.hashCode()
    result = 31 * result + rating.hashCode()
    result = 31 * result + ratingsCount.hashCode()
    result = 31 * result + ctaText.hashCode()
    result = 31 * result + priceText.hashCode()
    result = 31 * result + installsText.hashCode()
    result = 31 * result + (publishDate?.hashCode() ?: 0)
    return result
  }

  override fun describeContents() = 0

  override fun writeToParcel(
    parcel: Parcel, flags: Int
  ) {
    parcel.writeLong(id)
    parcel.writeString(appId)
    parcel.writeString(appName)
    parcel.writeString(appDescription)
    parcel.writeString(appCategory)
    parcel.writeString(subCategory)
    // The count goes first so the reader knows how many ints follow; categories [4, 9] are written
    // as 2, 4, 9.
    parcel.writeInt(categories.size)
    categories.forEach { parcel.writeInt(it) }
    parcel.writeString(link)
    parcel.writeString(icon)
    parcel.writeString(pixel)
    // featuredImage is parcelled even though equals ignores it, so its value survives the round
    // trip.
    parcel.writeString(featuredImage)
    parcel.writeString(target)
    parcel.writeString(contentRating)
    parcel.writeDouble(rating)
    parcel.writeInt(ratingsCount)
    parcel.writeString(ctaText)
    parcel.writeString(priceText)
    parcel.writeString(installsText)
    parcel.writeString(publishDate)
  }

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<CpaOffer> {

      // Arguments are read in exactly the order writeToParcel wrote them; a null string in any
      // non-null slot makes the !! throw NullPointerException, and only publishDate is read as
      // nullable.
      override fun createFromParcel(parcel: Parcel) =
          CpaOffer(
              parcel.readLong(),
              parcel.readString()!!,
              parcel.readString()!!,
              parcel.readString()!!,
              parcel.readString()!!,
              parcel.readString()!!,
              ArrayList<Int>().apply {
                // Reads the count, then that many ints; a count of 0 gives an empty list.
                repeat(parcel.readInt()) { this.add(parcel.readInt()) }
              },
              parcel.readString()!!,
              parcel.readString()!!,
              parcel.readString()!!,
              parcel.readString()!!,
              parcel.readString()!!,
              parcel.readString()!!,
              parcel.readDouble(),
              parcel.readInt(),
              parcel.readString()!!,
              parcel.readString()!!,
              parcel.readString()!!,
              parcel.readString()
          )

      override fun newArray(size: Int): Array<CpaOffer?> {
        return arrayOfNulls(size)
      }
    }
  }
}
