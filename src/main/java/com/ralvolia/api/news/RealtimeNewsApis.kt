/*
 * Declares the Retrofit GET endpoints of a realtime news service, each returning a Gson-decoded
 * body wrapped in a Response. It caches one client, built by getInstance in the same way as the
 * news client.
 */
package com.ralvolia.api.news

import androidx.annotation.Keep
import com.ralvolia.api.news.model.RealtimeNewsResponse
import com.ralvolia.api.news.model.TrendingNewsResponse
import okhttp3.OkHttpClient
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Query

@Keep
interface RealtimeNewsApis {
    /**
     * Called without an argument, it sends geo=US.
     */
    @Keep
    @GET("trends")
    suspend fun getTrends(@Query("geo")geo:String="US") : Response<TrendingNewsResponse>

    /**
     * The geo argument is sent as the q query parameter.
     */
    @Keep
    @GET("search")
    suspend fun getSearch(@Query("q")geo:String) : Response<RealtimeNewsResponse>

    @Keep
    @GET("local")
    suspend fun getLocal(@Query("locality")locality:String) : Response<RealtimeNewsResponse>

    @Keep
    @GET("topic")
    suspend fun getTopic(@Query("topic")topic:String) : Response<RealtimeNewsResponse>

    companion object {
        @Keep
        @Volatile
        private var api: RealtimeNewsApis? = null
        @Keep
        private fun createInstance(baseUrl: String, httpClient: OkHttpClient) =
            Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(httpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
            .create(RealtimeNewsApis::class.java)
        // Only the first call's baseUrl and httpClient are used; that client is then reused for
        // every later call.
        @Keep
        fun getInstance(baseUrl: String, httpClient: OkHttpClient): RealtimeNewsApis {
            return api ?: synchronized(this) {
                api ?: createInstance(baseUrl, httpClient).also { api = it }
            }
        }
    }

}
