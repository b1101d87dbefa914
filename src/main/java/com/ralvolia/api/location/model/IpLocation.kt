package com.ralvolia.api.location.model

import com.google.gson.annotations.SerializedName

/**
 * These fields are non-null in Kotlin, but Gson fills them reflectively. A missing JSON key can
 * still leave a null String or 0.0 coordinates.
 */
data class IpLocation(
    /**
     * The ID of the location.
     */
    @SerializedName(value = "id")
    val id: Long,

    /**
     * The name of the location.
     */
    @SerializedName(value = "name")
    val name: String,

    /**
     * The country code.
     */
    @SerializedName(value = "countryCode")
    val countryCode: String,

    /**
     * The country name.
     */
    @SerializedName(value = "countryName")
    val countryName: String,

    /**
     * The postal code.
     */
    @SerializedName(value = "postcode")
    val postcode: String,

    /**
     * The timezone ID.
     */
    @SerializedName(value = "timezone")
    val timezone: String,

    /**
     * The latitude of the location.
     */
    @SerializedName(value = "latitude")
    val latitude: Double,

    /**
     * The longitude of the location.
     */
    @SerializedName(value = "longitude")
    val longitude: Double,
)
