package com.ralvolia.api.weather.model

import java.io.Serializable

/**
 * Current weather at one place (reply of `GET weather`); dt in epoch seconds, timezone as the
 * offset from UTC in seconds.
 */
data class Current(
    val coord: Coord?,
    val weather: List<Weather>?,
    val base: String?,
    val main: Main?,
    val visibility: Int?,
    val wind: Wind?,
    val clouds: Clouds?,
    val rain: Rain?,
    val snow: Snow?,
    val dt: Long?,
    val sys: Sys?,
    val timezone: Int?,
    val cod: Int?,
    val name: String?,
    val id: Int?,
) : Serializable
