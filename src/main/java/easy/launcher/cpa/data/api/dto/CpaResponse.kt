/*
 * Carries one page of offers from the CPA API and lets it travel as a Parcelable. Gson fills the
 * fields from their serialized names. writeToParcel flattens them in a fixed order, putting the
 * offer count before the offers. CpaResponseCreator reads them back in that same order and hands
 * each offer to CpaOffer's creator.
 */
package easy.launcher.cpa.data.api.dto

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import easy.launcher.cpa.data.api.model.CpaOffer

@Keep
data class CpaResponse(
    @SerializedName("resultId") val resultId: String,
    @SerializedName("startResult") val startResult: Int,
    @SerializedName("endResult") val endResult: Int,
    @SerializedName("totalResults") val totalResults: Int,
    @SerializedName("validFor") val validFor: Long,
    @SerializedName("offers") val offers: List<CpaOffer>,
) : Parcelable {

    /**
     * True while results remain past this page: endResult 20 of totalResults 45 gives true, and 45
     * of 45 gives false.
     */
    val hasMoreResults: Boolean
        get() = endResult < totalResults

    override fun describeContents() = 0

    override fun writeToParcel(
        out: Parcel,
        flags: Int,
    ) {
        out.writeString(resultId)
        out.writeInt(startResult)
        out.writeInt(endResult)
        out.writeInt(totalResults)
        out.writeLong(validFor)
        out.writeInt(offers.size)
        offers.forEach { it.writeToParcel(out, flags) }
    }

    class CpaResponseCreator : Parcelable.Creator<CpaResponse> {

        /**
         * Reads values in exactly the order writeToParcel wrote them, and any mismatch would shift
         * every later read.
         */
        override fun createFromParcel(parcel: Parcel) =
            CpaResponse(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readLong(),
                parcel.readInt().let { size ->
                    ArrayList<CpaOffer>(size).also { list ->
                        repeat(size) {
                            list.add(CpaOffer.CREATOR.createFromParcel(parcel))
                        }
                    }
                }
            )

        override fun newArray(size: Int) =
            arrayOfNulls<CpaResponse>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CpaResponse> = CpaResponseCreator()

        @JvmField
        val EMPTY = CpaResponse(
            "",
            0,
            0,
            0,
            0L,
            emptyList(),
        )
    }
}
