/*
 * Builds, once per process, a Retrofit client for a remote search-suggestions service. get copies
 * the caller's OkHttpClient and adds an interceptor to the copy. That interceptor appends account
 * IDs, the package name, the public IP, the user agent, the country and a stored advertising ID to
 * every request. The first call's context and client are kept; later calls return the same
 * instance and ignore their arguments.
 */
package easy.launcher.search.service

import android.content.Context
import android.webkit.WebSettings
import androidx.annotation.Keep
import com.ralvolia.core.analytics.getAnalytics
import easy.launcher.data.search.model.SiteSuggestionsResponse
import java.util.Locale
import kotlinx.coroutines.runBlocking
import app.network.PublicIpFetcher
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Query

@Keep
object SitePlugApis {

    private const val BASE_URL = "https://customer-key.siteplug.com/"
    private const val CUSTOMER_KEY = "YOUR_CUSTOMER_KEY"
    private const val SITE_ID = "YOUR_SITE_ID"

    @Volatile private var api: SitePlugApiService? = null

    private fun createApi(client: OkHttpClient): SitePlugApiService = Retrofit.Builder()
        .baseUrl(BASE_URL)
        .client(client)
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(SitePlugApiService::class.java)

    /**
     * Double-checked: the second null check inside the lock stops two threads that race past the
     * first check from both building a client.
     */
    fun get(context: Context, okHttpClient: OkHttpClient): SitePlugApiService {
        return api ?: synchronized(this) {
            api ?: createApi(
                okHttpClient.newBuilder()
                    .addInterceptor(SitePlugQueryInterceptor(context))
                    .build()
            ).also { api = it }
        }
    }

    interface SitePlugApiService {

        /**
         * Fixed query values sit in the path string. Retrofit adds kw and n after them, and the
         * interceptor appends the rest.
         */
        @GET("sssapi?itype=ss&f=json&it=1&is=192x192&dc=1&af=0")
        suspend fun searchSuggestions(
            @Query("kw") keyword: String,
            @Query("n") count: Int,
        ): Response<SiteSuggestionsResponse>

    }

    private class SitePlugQueryInterceptor(private val context: Context) : Interceptor {
        override fun intercept(chain: Interceptor.Chain): okhttp3.Response {
            val request = chain.request()
                .newBuilder()
                .build()

            // The URL is taken from the incoming request. Failures while reading the user agent or
            // the country become empty strings rather than exceptions.
            val url = chain.request().url
                .newBuilder()
                .addQueryParameter("o", CUSTOMER_KEY)
                .addQueryParameter("s", SITE_ID)
                .addQueryParameter("u", context.packageName)
                .addQueryParameter("subid", context.packageName)
                .addQueryParameter("ip", PublicIpFetcher.fetchPublicIp())
                .addQueryParameter("ua", runCatching { WebSettings.getDefaultUserAgent(context) }.getOrNull() ?: "")
                .addQueryParameter("cc", runCatching { Locale.getDefault().country }.getOrNull() ?: "")
                .addQueryParameter("di", runBlocking { getAnalytics(context).getString("advertising_id", null) ?: "" })
                .build()
            return chain.proceed(request.newBuilder().url(url).build())
        }
    }
}
