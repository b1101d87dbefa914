package com.ralvolia.api.location.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every field is nullable with a default, so a partial JSON object still deserializes. Callers
 * must handle null for any field.
 */
data class LocationResult(

    /**
     * The ID of the location.
     */
    @SerializedName(value = "id")
    var id: Int? = null,

    /**
     * The name of the location.
     */
    @SerializedName(value = "name")
    var name: String? = null,

    /**
     * The ASCII name of the location.
     */
    @SerializedName(value = "asciiName")
    var asciiName: String? = null,

    /**
     * The country code.
     */
    @SerializedName(value = "countryCode")
    var countryCode: String? = null,

    /**
     * The country name.
     */
    @SerializedName(value = "countryName")
    var countryName: String? = null,

    /**
     * The postal code.
     */
    @SerializedName(value = "postcode")
    var postcode: String? = null,

    /**
     * The area 1 name.
     */
    @SerializedName(value = "area1Name")
    var area1Name: String? = null,

    /**
     * The area 1 code.
     */
    @SerializedName(value = "area1Code")
    var area1Code: String? = null,

    /**
     * The population size.
     */
    @SerializedName(value = "popSize")
    var popSize: Int? = null,

    /**
     * The latitude of the location.
     */
    @SerializedName(value = "latitude")
    var latitude: Double? = null,

    /**
     * The longitude of the location.
     */
    @SerializedName(value = "longitude")
    var longitude: Double? = null,

    /**
     * The timezone ID.
     */
    @SerializedName(value = "timezone")
    var timezone: String? = null,
) : Serializable {
    companion object {
        /**
         * Keep this fixed so instances serialized earlier still deserialize. A changed value makes
         * them fail with InvalidClassException.
         */
        private const val serialVersionUID: Long = 2020188452043020862L
    }
}
