package com.ralvolia.api.weather.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Precipitation volume of the last hour, in mm.
 */
data class Rain(
    @SerializedName("1h") val precipVol1h: Double?,
) : Serializable
