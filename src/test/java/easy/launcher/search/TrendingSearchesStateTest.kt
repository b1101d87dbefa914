/*
 * Checks the states that GoogleSearchViewModel posts for trending searches when the trends call
 * fails or answers with no body. A fixed Call hands back a prepared result, the view model's
 * LiveData is observed from creation, and the main looper is pumped until two states arrive.
 */
package easy.launcher.search

import android.os.Looper
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.network.interceptors.UiState
import app.search.SuggestionService
import app.search.TrendsService
import okhttp3.Request
import okio.Timeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import search.feed.TrendingSearchResponse
import java.io.IOException
import java.lang.reflect.Proxy

@RunWith(AndroidJUnit4::class)
class TrendingSearchesStateTest {

    /**
     * Only execute gives a result; enqueue throws, so these states can appear only if the view
     * model runs the call synchronously.
     */
    private class FixedCall(private val result: () -> Response<TrendingSearchResponse>) : Call<TrendingSearchResponse> {
        override fun execute() = result()
        override fun enqueue(callback: Callback<TrendingSearchResponse>) = throw UnsupportedOperationException()
        override fun isExecuted() = false
        override fun cancel() {}
        override fun isCanceled() = false
        override fun clone() = this
        override fun request() = Request.Builder().url("http://localhost/").build()
        override fun timeout() = Timeout.NONE
    }

    private fun states(call: Call<TrendingSearchResponse>): List<UiState<*>> {
        // A proxy that answers null to every method, because the suggestion service is not part of
        // these checks.
        val suggest = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(SuggestionService::class.java)) { _, _, _ -> null } as SuggestionService
        val trends = object : TrendsService {
            override fun fetchTrends(geo: String) = call
        }
        val states = mutableListOf<UiState<*>>()
        GoogleSearchViewModel(suggest, trends).trendingSearches.observeForever { states += it }
        val deadline = System.currentTimeMillis() + 10_000
        // Idles the main looper so posted values reach the observer. After ten seconds it gives
        // up, and a list shorter than two then fails the index reads in the tests.
        while (states.size < 2 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return states
    }

    @Test
    fun failedFetchEndsInTheErrorStateWithItsCause() {
        val failure = IOException("offline")
        val states = states(FixedCall { throw failure })

        assertTrue(states[0] is UiState.LoadingResource)
        assertSame(failure, (states[1] as UiState.ErrorResource).error)
    }

    @Test
    fun emptyReplyEndsInSuccessWithNoItems() {
        // A success with a null body is expected to end in an empty item list, not in an error.
        val states = states(FixedCall { Response.success(null) })

        assertEquals(emptyList<Any>(), (states[1] as UiState.LoadResultSuccess).data)
    }
}
