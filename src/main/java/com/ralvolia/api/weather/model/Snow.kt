package com.ralvolia.api.weather.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Snow volume of the last hour, in mm.
 */
data class Snow(
    @SerializedName("1h") val precipVol1h: Double?,
) : Serializable
