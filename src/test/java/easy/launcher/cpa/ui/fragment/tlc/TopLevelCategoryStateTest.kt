/*
 * Builds TopLevelCategoryViewModel on a CpaApi whose OkHttp client routes through BackendRedirect.
 * It records every UiState that uiState("Game") emits and expects a loading state followed by one
 * success. The loop idles the main looper, where the LiveData updates arrive, and sleeps so
 * network threads can make progress. It stops at two states or after ten seconds.
 */
package easy.launcher.cpa.ui.fragment.tlc

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import api.ApiClientHolder
import app.cpa.category.TopLevelCategoryUiState
import app.network.interceptors.UiState
import com.ralvolia.core.analytics.Analytics
import cpa.CpaApi
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import standin.BackendRedirect
import testutil.StandInBackend

/**
 * A top-level offers category screen ("Game"): featured offers with a picture, and the category's
 * offers (all pages) grouped by sub-category, from the stand-in offers server.
 */
@RunWith(AndroidJUnit4::class)
class TopLevelCategoryStateTest {

    companion object {
        @ClassRule @JvmField val backend = StandInBackend()
    }

    /** The API client's interceptors set up the process-wide analytics for this test's app only. */
    @After fun dropAnalytics() { Analytics.value = null }

    @Test
    fun featuredOffersAndSubCategoriesOfTheCategory() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val client = OkHttpClient.Builder().addInterceptor(BackendRedirect).build()
        val viewModel = TopLevelCategoryViewModel(app, CpaApi(ApiClientHolder(app, client)))
        val states = mutableListOf<UiState<TopLevelCategoryUiState?>>()
        viewModel.uiState("Game").observeForever { states += it }
        val deadline = System.currentTimeMillis() + 10_000
        // Two states are enough: the loading state, then the result.
        while (states.size < 2 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }

        assertTrue(states[0] is UiState.LoadingResource)
        // A timeout leaves fewer than two states, so this index or cast fails instead of an
        // assertion.
        val screen = (states[1] as UiState.LoadResultSuccess).data!!
        assertEquals(5, screen.featured.size)
        assertTrue(screen.featured.all { it.appCategory == "Game" && it.featuredImage.isNotEmpty() })
        // Both the sub-category names and their order are checked.
        assertEquals(listOf("Puzzle", "Racing", "Strategy"), screen.subCategories.keys.toList())
        // Offer counts in the same key order: 4 Puzzle, 2 Racing and 2 Strategy, eight in all
        // across every page.
        assertEquals(listOf(4, 2, 2), screen.subCategories.values.map { it.size })
    }
}
