/*
 * Holds one page of results: two totals and the list of wallpapers from the JSON "hits" array. It
 * parcels the list as a count followed by each Wallpaper written inline.
 */
package com.ralvolia.feature.wallpapers.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Wallpapers(
    @SerializedName("total") val total: Int,
    @SerializedName("totalHits") val totalHits: Int,
    @SerializedName("hits") val wallpapers: List<Wallpaper>
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(total)
        parcel.writeInt(totalHits)
        // The size is written first so the reader knows how many records follow; with two
        // wallpapers the parcel holds total, totalHits, 2, then two Wallpaper records.
        parcel.writeInt(wallpapers.size)
        wallpapers.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<Wallpapers> {
        override fun createFromParcel(parcel: Parcel): Wallpapers {
            val total = parcel.readInt()
            val totalHits = parcel.readInt()

            val wallpapersSize = parcel.readInt()
            val wallpapers = ArrayList<Wallpaper>(wallpapersSize)

            for (i in 0 until wallpapersSize) {
                // Reading through Wallpaper.CREATOR directly works because writeToParcel wrote
                // each item without a class name or null marker.
                wallpapers.add(Wallpaper.CREATOR.createFromParcel(parcel))
            }

            return Wallpapers(total, totalHits, wallpapers)
        }

        override fun newArray(size: Int): Array<Wallpapers?> {
            return arrayOfNulls(size)
        }
    }
}
