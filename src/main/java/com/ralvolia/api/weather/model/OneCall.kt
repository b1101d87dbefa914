package com.ralvolia.api.weather.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Reply of `GET onecall`: current conditions, the next hour by minute, the next 48 hours and the
 * next 8 days at one place. Times are epoch seconds; a section named in the request's exclude list
 * is absent from the reply and reads as an empty list (the defaults give Gson a no-argument constructor).
 */
data class OneCall(
    val lat: Double? = null,
    val lon: Double? = null,
    @SerializedName("timezone_offset") val timezoneOffset: Int? = null,
    val current: Current? = null,
    val minutely: List<Minutely> = emptyList(),
    val hourly: List<Hourly> = emptyList(),
    val daily: List<Daily> = emptyList(),
) : Serializable {

    data class Current(
        val dt: Long?,
        val temp: Double?,
        @SerializedName("feels_like") val feelsLike: Double?,
        val pressure: Double?,
        val humidity: Double?,
        val clouds: Double?,
        val visibility: Int?,
        @SerializedName("wind_speed") val windSpeed: Double?,
        @SerializedName("wind_deg") val windDeg: Int?,
        @SerializedName("wind_gust") val windGust: Double?,
        val weather: List<Weather>?,
        val rain: Rain?,
        val snow: Snow?,
    ) : Serializable

    /**
     * Precipitation of one minute, in mm/h.
     */
    data class Minutely(
        val dt: Long?,
        val precipitation: Double?,
    ) : Serializable

    /**
     * pop is the probability of precipitation, 0 to 1.
     */
    data class Hourly(
        val dt: Long?,
        val temp: Double?,
        val pop: Double?,
        val weather: List<Weather>?,
        val rain: Rain?,
    ) : Serializable

    data class Daily(
        val dt: Long?,
        val sunrise: Long?,
        val sunset: Long?,
        val temp: Temp?,
        @SerializedName("feels_like") val feelsLike: FeelsLike?,
        val weather: List<Weather>?,
        val pop: Double?,
    ) : Serializable

    data class Temp(
        val day: Double?,
        val min: Double?,
        val max: Double?,
    ) : Serializable

    data class FeelsLike(
        val day: Double?,
    ) : Serializable
}
