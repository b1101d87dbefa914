/*
 * Declares the Retrofit endpoints of a news service and holds one shared client built from them.
 * Each suspend method maps to a GET request whose query parameters come from its arguments, and
 * Gson turns the JSON body into the model types, wrapped in a Retrofit Response. Callers get the
 * client through getInstance, which builds it once and reuses it. Overloads pick a different query
 * key or path by argument type.
 */
package com.ralvolia.api.news

import androidx.annotation.Keep
import com.ralvolia.api.news.model.NewsArticle
import com.ralvolia.api.news.model.NewsCategory
import com.ralvolia.api.news.model.NewsSource
import okhttp3.OkHttpClient
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Query

@Keep
interface NewsApis {

    @Keep
    @GET("source")
    suspend fun getSource(@Query("id") sourceId: Int): Response<NewsSource>
    @Keep
    @GET("source/all")
    suspend fun getSources(): Response<List<NewsSource>>
    /**
     * Source articles are paged: page and per_page are passed through unchanged, so the server
     * decides how pages are counted.
     */
    @Keep
    @GET("article/")
    suspend fun getSourceArticles(
        @Query("source_id") sourceId: Int,
        @Query("per_page") perPage: Int,
        @Query("page") page: Int
    ): Response<List<NewsArticle>>
    @Keep
    @GET("category/all")
    suspend fun getCategories(): Response<List<NewsCategory>>
    @Keep
    @GET("category")
    suspend fun getCategory(@Query("id") categoryId: Int): Response<NewsCategory>
    /**
     * Same path as the Int overload, but a String argument sends label instead of id.
     */
    @Keep
    @GET("category")
    suspend fun getCategory(@Query("label") categoryLabel: String): Response<NewsCategory>
    @Keep
    @GET("article/")
    suspend fun getCategoryArticles(
        @Query("category_id") categoryId: Int,
        @Query("per_page") perPage: Int,
        @Query("page") page: Int
    ): Response<List<NewsArticle>>
    @Keep
    @GET("article/")
    suspend fun getCategoryArticles(
        @Query("category_label") categoryLabel: String,
        @Query("per_page") perPage: Int,
        @Query("page") page: Int
    ): Response<List<NewsArticle>>
    @Keep
    @GET("article")
    suspend fun getArticle(@Query("id") articleId: Int): Response<NewsArticle>
    @Keep
    @GET("search/term")
    suspend fun searchNewsArticles(
        @Query("query") query: String,
        @Query("per_page") perPage: Int,
        @Query("page") page: Int
    ): Response<List<NewsArticle>>
    /**
     * This overload takes place arguments and calls search/local instead of search/term.
     */
    @Keep
    @GET("search/local")
    suspend fun searchNewsArticles(
        @Query("locality") locality: String,
        @Query("admin_area") adminArea: String,
        @Query("per_page") perPage: Int,
        @Query("page") page: Int
    ): Response<List<NewsArticle>>

    companion object {
        // Volatile so a client published by one thread is seen by other threads without taking the
        // lock.
        @Keep
        @Volatile
        private var api: NewsApis? = null
        @Keep
        private fun createInstance(baseUrl: String, httpClient: OkHttpClient) = Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(httpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(NewsApis::class.java)
        // Double-checked locking: the first call builds the client, and later calls return it and
        // ignore their own baseUrl and httpClient.
        @Keep
        fun getInstance(baseUrl: String, httpClient: OkHttpClient): NewsApis {
            return api ?: synchronized(this) {
                api ?: createInstance(baseUrl, httpClient).also { api = it }
            }
        }

    }
}
