package com.ralvolia.api.weather.model

import java.io.Serializable

/**
 * Sunrise and sunset in epoch seconds.
 */
data class Sys(
    val sunrise: Long?,
    val sunset: Long?,
) : Serializable
