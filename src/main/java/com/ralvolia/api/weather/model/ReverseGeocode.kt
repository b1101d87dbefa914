package com.ralvolia.api.weather.model

import java.io.Serializable

/**
 * A named place near the asked coordinates (reply of `GET geo/reverse`, nearest first).
 */
data class ReverseGeocode(
    val name: String?,
    val lat: Double?,
    val lon: Double?,
    val state: String?,
) : Serializable
