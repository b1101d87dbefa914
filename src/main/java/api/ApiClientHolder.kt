/*
 * Lazily builds a Retrofit ApiService when service is first read. It derives an OkHttp client from
 * the injected one and adds three interceptors. One gets the package name and version code; the
 * other two get lambdas that read stored analytics values.
 */
package api

import android.content.Context
import app.network.interceptors.AdvertisingIdInterceptor
import app.network.interceptors.AppVersionInterceptor
import app.network.interceptors.UserClassInterceptor
import com.ralvolia.core.analytics.getAnalytics
import okhttp3.OkHttpClient
import remote.ApiService
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import util.getVersionCode

class ApiClientHolder(context: Context, okHttpClient: OkHttpClient) {
	/**
	 * lazy defers building until first access. newBuilder leaves the injected client unchanged and
	 * copies its settings into the new one.
	 */
	val service : Lazy<ApiService> = lazy {
		val client = okHttpClient.newBuilder()
			.addInterceptor(AppVersionInterceptor(context.packageName, context.getVersionCode().toInt()))
			.addInterceptor(UserClassInterceptor {
				val userClass = getAnalytics(context).getString("user_class", null)
				// When the analytics store has no user_class, a fixed fallback string is returned,
				// so the lambda never returns null.
				userClass ?: "19700101"
			})
			.addInterceptor(AdvertisingIdInterceptor {
				val advertisingId = getAnalytics(context).getString("advertising_id", null)
				// Same rule as above: a missing advertising_id becomes a fixed fallback string
				// rather than null.
				advertisingId ?: "00000000-0000-0000-0000-000000000000"
			})
			.build()
		Retrofit.Builder()
			.baseUrl("https://api.service.example/")
			.addConverterFactory(GsonConverterFactory.create())
			.client(client)
			.build()
			.create(ApiService::class.java)
	}
}
