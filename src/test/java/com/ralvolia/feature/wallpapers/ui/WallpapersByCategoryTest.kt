package com.ralvolia.feature.wallpapers.ui

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import okhttp3.OkHttpClient
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import resource.Resource
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import standin.BackendRedirect
import standin.BackendServer
import wallpaper.network.WallpaperCategoryApi
import wallpapers.WallpapersRequest
import wallpapers.WallpapersUiModel

/**
 * Wallpapers by category, from the stand-in wallpapers server through the screen's view model: the
 * categories for the tabs, then a category page after page.
 */
@RunWith(AndroidJUnit4::class)
class WallpapersByCategoryTest {

    companion object {
        private lateinit var server: BackendServer

        @BeforeClass @JvmStatic fun startServer() { server = BackendServer.start() }
        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }

    @Test
    fun categoriesThenPagesOfTheChosenCategory() {
        val api = Retrofit.Builder()
            .baseUrl("https://api.example/api/v1/wallpapers/")
            .client(OkHttpClient.Builder().addInterceptor(BackendRedirect).build())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(WallpaperCategoryApi::class.java)
        val viewModel = WallpapersViewModel(ApplicationProvider.getApplicationContext<Application>(), api)
        var categories: List<String>? = null
        val pages = mutableListOf<WallpapersUiModel>()
        viewModel.categories.observeForever { if (it is Resource.Success) categories = it.data }
        viewModel.wallpapers.observeForever { if (it is Resource.Success) it.data?.let(pages::add) }
        fun await(done: () -> Boolean) {
            val deadline = System.currentTimeMillis() + 10_000
            while (!done() && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(10)
            }
        }

        await { categories != null }
        assertEquals(listOf("Nature", "Animals", "City", "Space"), categories)

        // The "Nature" tab asks for "nature", page 1; scrolling down asks for page 2.
        viewModel.request.value = WallpapersRequest("nature", 1)
        await { pages.size == 1 }
        viewModel.request.value = WallpapersRequest("nature", 2)
        await { pages.size == 2 }
        assertEquals(listOf(1, 2), pages.map { it.page })
        assertEquals(listOf(12, 12), pages.map { it.available })
        assertEquals(
            listOf((1001L..1008L).toList(), (1009L..1012L).toList()),
            pages.map { page -> page.wallpapers!!.map { it.id } }
        )
    }
}
