package com.ralvolia.api.weather.model

import java.io.Serializable

/**
 * Speed and gust in m/s (metric) or mph (imperial), direction in degrees.
 */
data class Wind(
    val speed: Double?,
    val deg: Int?,
    val gust: Double?,
) : Serializable
