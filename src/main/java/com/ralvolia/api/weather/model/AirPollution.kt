package com.ralvolia.api.weather.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Air quality at one place: the first entry of [list] is the current reading; aqi runs from 1
 * (good) to 5 (very poor), components are in µg/m³.
 */
data class AirPollution(
    val list: List<Item>?,
) : Serializable {

    data class Item(
        val dt: Long?,
        val main: Main?,
        val components: Components?,
    ) : Serializable

    data class Main(
        val aqi: Int?,
    ) : Serializable

    data class Components(
        val co: Double?,
        val no: Double?,
        val no2: Double?,
        val o3: Double?,
        val so2: Double?,
        @SerializedName("pm2_5") val pm2_5: Double?,
        val pm10: Double?,
        val nh3: Double?,
    ) : Serializable
}
