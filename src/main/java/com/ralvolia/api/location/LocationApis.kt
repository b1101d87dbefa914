package com.ralvolia.api.location

import com.ralvolia.api.location.model.IpLocation
import com.ralvolia.api.location.model.LocationResult
import okhttp3.OkHttpClient
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Query

interface LocationApis {

    /**
     * Search for locations given a location name prefix.
     *
     * @param prefix The location name prefix for the search.
     * @param limit The maximum number of results to return.
     * @return The list of locations.
     */
    @GET("autocomplete")
    suspend fun getAutocomplete(
        @Query("prefix") prefix: String,
        @Query("limit") limit: Int,
    ): Response<List<LocationResult>>

    /**
     * Search for the nearest location given the latitude and longitude.
     *
     * @param latitude The latitude for the search.
     * @param longitude The longitude for the search.
     * @return The list of locations.
     */
    @GET("geocode")
    suspend fun getGeocode(
        @Query("latitude") latitude: Double,
        @Query("longitude") longitude: Double,
    ): Response<List<LocationResult>>

    /**
     * Detect a location given user's IP address.
     *
     * @return The detected location.
     */
    @GET("iplocate")
    suspend fun getIpLocation(): Response<IpLocation>

    companion object {

        // The instance written inside the lock is visible to threads that read it without locking.
        @Volatile
        private var api: LocationApis? = null

        // Gson maps the response JSON onto the model classes. Retrofit rejects a baseUrl that does
        // not end in '/'.
        private fun createInstance(
            baseUrl: String,
            httpClient: OkHttpClient,
        ): LocationApis = Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(httpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(LocationApis::class.java)

        // Only the first call's baseUrl and httpClient are used. Later calls return the cached
        // instance and ignore their arguments.
        fun getInstance(
            baseUrl: String,
            httpClient: OkHttpClient,
        ): LocationApis = api ?: synchronized(this) {
            // The second check stops two threads that both saw null from building separate
            // instances.
            api ?: createInstance(baseUrl, httpClient).also { api = it }
        }
    }
}
