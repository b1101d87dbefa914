/*
 * Latitude and longitude of a weather reply's place; either may be null.
 */
package com.ralvolia.api.weather.model

import java.io.Serializable

data class Coord(
    val lat: Double?,
    val lon: Double?,
) : Serializable
