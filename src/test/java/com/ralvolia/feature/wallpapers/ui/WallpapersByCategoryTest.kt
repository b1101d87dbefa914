/*
 * A class rule serves the backend once for all three tests, and each test gets its own
 * PicassoContext rule. The first test builds Retrofit on the api.example base URL with
 * BackendRedirect as an OkHttp interceptor, drives the view model by setting its request value,
 * and collects only Success emissions through observeForever. The other two resolve the screen
 * from a VIEW link through the package manager and wait on its grid.
 */
package com.ralvolia.feature.wallpapers.ui

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import resource.Resource
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import standin.BackendRedirect
import testutil.PicassoContext
import testutil.StandInBackend
import testutil.find
import testutil.waitFor
import wallpaper.network.WallpaperCategoryApi
import wallpapers.WallpapersRequest
import wallpapers.WallpapersUiModel

/**
 * Wallpapers by category, from the stand-in wallpapers server through the screen's view model: the
 * categories for the tabs, then a category page after page. The screen from its link shows them, and
 * a tapped wallpaper, downloaded from the stand-in, opens in the crop preview.
 */
@RunWith(AndroidJUnit4::class)
class WallpapersByCategoryTest {

    companion object {
        @ClassRule @JvmField val backend = StandInBackend()
    }

    @get:Rule val picasso = PicassoContext()

    @Test
    fun categoriesThenPagesOfTheChosenCategory() {
        val api = Retrofit.Builder()
            .baseUrl("https://api.example/api/v1/wallpapers/")
            .client(OkHttpClient.Builder().addInterceptor(BackendRedirect).build())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(WallpaperCategoryApi::class.java)
        // The view model is given this api directly, so the test controls where its requests go.
        val viewModel = WallpapersViewModel(ApplicationProvider.getApplicationContext<Application>(), api)
        var categories: List<String>? = null
        val pages = mutableListOf<WallpapersUiModel>()
        // Loading and error emissions are ignored, so a failed load lets await time out and the
        // next assertion fail.
        viewModel.categories.observeForever { if (it is Resource.Success) categories = it.data }
        viewModel.wallpapers.observeForever { if (it is Resource.Success) it.data?.let(pages::add) }
        // LiveData delivers on the main thread, so the looper is idled between 10 ms sleeps, for
        // at most 10 seconds per wait.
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
        // Waiting for page 1 before asking for page 2 keeps the list in request order.
        await { pages.size == 1 }
        viewModel.request.value = WallpapersRequest("nature", 2)
        await { pages.size == 2 }
        assertEquals(listOf(1, 2), pages.map { it.page })
        // Worked case: page 1 carries ids 1001 to 1008 and page 2 ids 1009 to 1012, so 8 + 4 = 12,
        // the count both pages report as available.
        assertEquals(listOf(12, 12), pages.map { it.available })
        assertEquals(
            listOf((1001L..1008L).toList(), (1009L..1012L).toList()),
            pages.map { page -> page.wallpapers!!.map { it.id } }
        )
    }

    /** The wallpapers screen, opened from its link. */
    private fun fromLink(): TabbedWallpapersActivity {
        // BROWSABLE makes the link resolve as a browser's would; single() fails if no activity or
        // several answer it.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("exampleapp://wallpaper/nature/1001")).addCategory(Intent.CATEGORY_BROWSABLE)
        val app = ApplicationProvider.getApplicationContext<Application>()
        val type = Class.forName(app.packageManager.queryIntentActivities(link, 0).single().activityInfo.name)
        // asSubclass throws if the resolved activity is not a TabbedWallpapersActivity.
        return Robolectric.buildActivity(type.asSubclass(TabbedWallpapersActivity::class.java), link).setup().get()
    }

    @Test
    fun theScreenFromItsLinkShowsTheCategoryTabsAndTheFirstCategorysWallpapers() {
        val root = fromLink().window.decorView
        val tabs = root.find { it is TabLayout } as TabLayout
        val grid = root.find { it is RecyclerView } as RecyclerView
        // The first tab's page 1, then page 2 as the grid, not yet full, asks for more: all 12.
        waitFor { grid.adapter!!.itemCount == 12 && grid.childCount > 0 }

        assertEquals(listOf("Nature", "Animals", "City", "Space"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        // The first tab, "Nature", is the one selected, matching the 12 wallpapers the grid waits
        // for.
        assertEquals(0, tabs.selectedTabPosition)
        assertEquals(12, grid.adapter!!.itemCount)
        assertTrue(grid.childCount > 0)
    }

    @Test
    fun aTappedWallpaperDownloadsFromTheStandInAndOpensInTheCropPreview() {
        val activity = fromLink()
        val grid = activity.window.decorView.find { it is RecyclerView } as RecyclerView
        waitFor { grid.childCount > 0 }

        // The first laid-out child is the first wallpaper of the grid.
        grid.getChildAt(0).performClick()
        // peek leaves the started intent in place, so the next line can take it.
        assertTrue(waitFor { shadowOf(activity).peekNextStartedActivityForResult() != null })
        val preview = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(WallpaperPreviewActivity::class.java.name, preview.component!!.className)
        // The preview gets a content URI, unlike the file URI the crop test passes in.
        assertEquals("content", preview.data!!.scheme)
    }
}
