/*
 * Keeps a single lazily built Retrofit client for a second remote service, with the same
 * double-checked locking and the same query-appending interceptor as the sibling object. The
 * service interface declares no endpoints, so the proxy it returns has no calls to make.
 */
package easy.launcher.search.service

import android.content.Context
import android.webkit.WebSettings
import androidx.annotation.Keep
import com.ralvolia.core.analytics.getAnalytics
import java.util.Locale
import kotlinx.coroutines.runBlocking
import app.network.PublicIpFetcher
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Keep
object VeveApis {

    private const val BASE_URL = "https://customer-key.veve.com/"
    private const val CUSTOMER_KEY = "YOUR_CUSTOMER_KEY"
    private const val SITE_ID = "YOUR_SITE_ID"

    @Volatile private var api: VeveApiService? = null

    private fun createApi(client: OkHttpClient): VeveApiService = Retrofit.Builder()
        .baseUrl(BASE_URL)
        .client(client)
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(VeveApiService::class.java)

    /**
     * Only the first call's context and OkHttpClient are used. Once api is set, later arguments
     * are ignored.
     */
    fun get(context: Context, okHttpClient: OkHttpClient): VeveApiService {
        return api ?: synchronized(this) {
            api ?: createApi(
                okHttpClient.newBuilder()
                    .addInterceptor(VeveQueryInterceptor(context))
                    .build()
            ).also { api = it }
        }
    }

    interface VeveApiService

    private class VeveQueryInterceptor(private val context: Context) : Interceptor {
        override fun intercept(chain: Interceptor.Chain): okhttp3.Response {
            val request = chain.request().newBuilder().build()
            // The URL is read from the copied request, which carries the same URL as the original.
            val url = request.url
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
