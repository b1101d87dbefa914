/*
 * An OkHttp interceptor that adds an X-API-KEY header to each request it proceeds with.
 */
package app.weather.items

import okhttp3.Interceptor
import okhttp3.Response

class ApiKeyInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(
        chain.request().newBuilder()
            .addHeader("X-API-KEY", "YOUR_API_KEY").build()
    )
}
