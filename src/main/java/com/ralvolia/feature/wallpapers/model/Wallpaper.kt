/*
 * Models one image entry from a JSON response, with Gson mapping the JSON field names onto the
 * properties. It is made Parcelable by hand, so writeToParcel and createFromParcel must handle the
 * fields in exactly the same order. That order is the id, then eight strings, then four counts.
 */
package com.ralvolia.feature.wallpapers.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Wallpaper(
    @SerializedName("id") val id: Long,
    @SerializedName("largeImageURL") val largeImageURL: String,
    @SerializedName("webformatURL") val webformatURL: String,
    @SerializedName("previewURL") val previewURL: String,
    @SerializedName("pageURL") val pageURL: String,
    @SerializedName("tags") val tags: String,
    @SerializedName("user") val user: String,
    @SerializedName("userImageURL") val userImageURL: String,
    @SerializedName("user_id") val userId: String,
    @SerializedName("views") val views: Long,
    @SerializedName("downloads") val downloads: Long,
    @SerializedName("likes") val likes: Long,
    @SerializedName("comments") val comments: Long,
) : Parcelable {
    override fun describeContents() = 0

    /**
     * Adding, removing or reordering a field here requires the same change in createFromParcel, or
     * every later field is read from the wrong position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(largeImageURL)
        parcel.writeString(webformatURL)
        parcel.writeString(previewURL)
        parcel.writeString(pageURL)
        parcel.writeString(tags)
        parcel.writeString(user)
        parcel.writeString(userImageURL)
        parcel.writeString(userId)
        parcel.writeLong(views)
        parcel.writeLong(downloads)
        parcel.writeLong(likes)
        parcel.writeLong(comments)
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android uses to
     * recreate parcelled objects.
     */
    companion object CREATOR : Parcelable.Creator<Wallpaper> {
        override fun createFromParcel(parcel: Parcel): Wallpaper {
            // The !! on each readString makes reading fail if a null string was written, since
            // every String property is non-nullable.
            return Wallpaper(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readLong(),
            )
        }

        override fun newArray(size: Int): Array<Wallpaper?> {
            return arrayOfNulls(size)
        }
    }
}
