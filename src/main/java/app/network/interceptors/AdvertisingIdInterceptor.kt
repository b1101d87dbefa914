/*
 * OkHttp interceptor that appends the fetched id as a gaId query parameter to every outgoing
 * request URL.
 */
package app.network.interceptors

import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response

class AdvertisingIdInterceptor(private val advertisingIdFetcher: suspend () -> String) :
    Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // Blocks the OkHttp calling thread until the suspend fetcher returns, once per request.
        val gaId = runBlocking { advertisingIdFetcher() }
        return chain.proceed(
            chain.request().newBuilder()
                .url(
                    chain.request().url.newBuilder()
                        .addQueryParameter("gaId", gaId)
                        .build()
                )
                .build()
        )
    }
}
