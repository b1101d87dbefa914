package com.ralvolia.api.launcher

import com.ralvolia.api.launcher.model.games.GamesDto
import com.ralvolia.api.launcher.model.potd.PhotoOfTheDay
import okhttp3.OkHttpClient
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Retrofit API of the launcher backend.
 *
 *  - [getAllGames] — `GET games/all`
 *  - [getPhotosOfTheDay] — `GET potd/list`
 */
interface LauncherApis {

    @GET("games/all")
    suspend fun getAllGames(
        @Query("id")   id: Int,
        @Query("lang") lang: String,
    ): Response<GamesDto>

    @GET("potd/list")
    suspend fun getPhotosOfTheDay(
        @Query("num") num: Int,
    ): Response<List<PhotoOfTheDay>>

    companion object {
        @Volatile private var api: LauncherApis? = null

        // Retrofit rejects a base URL whose path lacks a trailing slash. Relative paths like
        // games/all resolve against it.
        private fun createInstance(baseUrl: String, httpClient: OkHttpClient): LauncherApis =
            Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(httpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(LauncherApis::class.java)

        /**
         * Returns the singleton [LauncherApis] instance, creating it on
         * first call from the given base URL and OkHttpClient.
         */
        fun getInstance(baseUrl: String, httpClient: OkHttpClient): LauncherApis {
            // Double-checked locking: @Volatile makes the published instance visible, and the
            // second check inside the lock stops two threads from each building one.
            return api ?: synchronized(this) {
                // After the first call, later baseUrl and httpClient arguments are ignored.
                api ?: createInstance(baseUrl, httpClient).also { api = it }
            }
        }
    }
}
