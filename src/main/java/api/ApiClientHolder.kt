package api

import android.content.Context
import app.network.interceptors.AdvertisingIdInterceptor
import app.network.interceptors.AppVersionInterceptor
import app.network.interceptors.UserClassInterceptor
import okhttp3.OkHttpClient
import remote.ApiService
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import util.getVersionCode

class ApiClientHolder(context: Context, okHttpClient: OkHttpClient) {
	/**
	 * Built on first access, so the client and interceptors are only created once the service is
	 * first used.
	 */
	val service : ApiService by lazy {
		// newBuilder keeps the shared client's pool and settings and adds these interceptors only
		// to this copy.
		val client = okHttpClient.newBuilder()
			.addInterceptor(AppVersionInterceptor(context.packageName, context.getVersionCode().toInt()))
			.addInterceptor(UserClassInterceptor(UserClassLoader(context)))
			.addInterceptor(AdvertisingIdInterceptor(AdvertisingIdLoader(context)))
			.build()
		Retrofit.Builder()
			.baseUrl("https://api.service.example/")
			.addConverterFactory(GsonConverterFactory.create())
			.client(client)
			.build()
			.create(ApiService::class.java)
	}
}
