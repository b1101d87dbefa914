package com.ralvolia.api.weather

import com.ralvolia.api.weather.model.AirPollution
import com.ralvolia.api.weather.model.Current
import com.ralvolia.api.weather.model.OneCall
import com.ralvolia.api.weather.model.ReverseGeocode
import com.ralvolia.api.weather.model.Units
import okhttp3.OkHttpClient
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Retrofit API of the weather backend (OpenWeatherMap-shaped replies). Units go out as the enum's
 * name; exclude is a comma list of the one-call sections to leave out.
 */
interface WeatherApis {

    @GET("onecall")
    suspend fun getOneCall(
        @Query("lat") lat: Double,
        @Query("lon") lon: Double,
        @Query("units") units: Units,
        @Query("lang") lang: String,
        @Query("exclude") exclude: String,
    ): Response<OneCall>

    @GET("weather")
    suspend fun getCurrent(
        @Query("lat") lat: Double,
        @Query("lon") lon: Double,
        @Query("units") units: Units,
        @Query("lang") lang: String,
    ): Response<Current>

    @GET("weather/group")
    suspend fun getCurrentMulti(): Response<List<Current>>

    @GET("air_pollution")
    suspend fun getAirPollution(
        @Query("lat") lat: Double,
        @Query("lon") lon: Double,
    ): Response<AirPollution>

    @GET("geo/reverse")
    suspend fun getReverseGeocode(
        @Query("lat") lat: Double,
        @Query("lon") lon: Double,
    ): Response<List<ReverseGeocode>>

    companion object {
        @Volatile
        private var api: WeatherApis? = null

        private fun createInstance(baseUrl: String, httpClient: OkHttpClient): WeatherApis =
            Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(httpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(WeatherApis::class.java)

        /**
         * The same double-checked singleton as LocationApis: the first call's baseUrl and
         * httpClient are kept for the process.
         */
        fun getInstance(baseUrl: String, httpClient: OkHttpClient): WeatherApis =
            api ?: synchronized(this) {
                api ?: createInstance(baseUrl, httpClient).also { api = it }
            }
    }
}
