/*
 * OkHttp interceptor that tags every request with headers for device brand, manufacturer, model,
 * fingerprint, app id, platform, SDK level and app version.
 */
package app.network.interceptors

import android.content.Context
import android.os.Build
import okhttp3.Interceptor
import okhttp3.Response
import util.getVersionCode

/**
 * The context supplies only the package name and the version code.
 */
class DeviceHeadersInterceptor(private val context: Context) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // addHeader adds rather than replaces, so same-named headers set earlier remain.
        return chain.proceed(
            chain.request().newBuilder()
                .addHeader("X-App-Device-Brand", Build.BRAND)
                .addHeader("X-App-Device-Manufacturer", Build.MANUFACTURER)
                .addHeader("X-App-Device-Model", Build.MODEL)
                .addHeader("X-App-Fingerprint", Build.FINGERPRINT)
                .addHeader("X-App-Id", context.packageName)
                .addHeader("X-App-Platform", "android")
                .addHeader("X-App-Platform-Version", Build.VERSION.SDK_INT.toString())
                .addHeader("X-App-Version", context.getVersionCode().toString())
                .build()
        )
    }
}
