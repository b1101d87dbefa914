package com.ralvolia.api.weather.model

import java.io.Serializable

/**
 * One weather condition: its numeric id (200..804 groups), text and icon code ("10d", "01n").
 */
data class Weather(
    val id: Int?,
    val main: String?,
    val description: String?,
    val icon: String?,
) : Serializable
