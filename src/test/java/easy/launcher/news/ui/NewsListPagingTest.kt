package easy.launcher.news.ui

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.network.interceptors.UiState
import app.news.NewsArticleEntity
import app.news.db.EetNewsRepository
import com.ralvolia.api.news.NewsApis
import easy.launcher.news.data.NewsDatabase
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import standin.BackendRedirect
import testutil.InstantRoomRule
import testutil.StandInBackend

/**
 * The news list's category pages, from the stand-in news server through the repository and the
 * list view model, as the news screen asks for them.
 */
@RunWith(AndroidJUnit4::class)
class NewsListPagingTest {

    companion object {
        @ClassRule @JvmField val backend = StandInBackend()
    }

    @get:Rule val room = InstantRoomRule()

    @Test
    fun aCategoryComesPageAfterPageNewestFirstWithoutBlockedSources() {
        val client = OkHttpClient.Builder().addInterceptor(BackendRedirect).build()
        val repository = EetNewsRepository(
            ApplicationProvider.getApplicationContext<Application>(),
            NewsApis.getInstance("https://news.apps.example/api/v1/news/", client),
            room.inMemoryDb(NewsDatabase::class.java).newsDao()
        )
        val list = EetNewsListViewModel(repository)
        val pages = mutableListOf<List<NewsArticleEntity>>()
        list.articles.observeForever { if (it is UiState.LoadResultSuccess) pages += it.data }
        fun awaitPages(count: Int) {
            val deadline = System.currentTimeMillis() + 10_000
            while (pages.size < count && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(10)
            }
        }

        // "top-stories", two per page: the first page, then the next one after it.
        list.request.value = EetNewsListViewModel.CategoryRequest(1, 2, 1)
        awaitPages(1)
        list.loadNextPage()
        awaitPages(2)
        assertEquals(listOf(listOf(9012, 9001), listOf(9002)), pages.map { page -> page.map { it.id } })
        assertEquals(2, (list.currentRequest.value as EetNewsListViewModel.CategoryRequest).page)

        // Once the user blocks their source, the category starts over without those articles.
        runBlocking { EetNewsUserViewModel(repository).markBlocked(pages[0][0].source!!) }
        list.request.value = EetNewsListViewModel.CategoryRequest(1, 2, 1)
        awaitPages(3)
        assertEquals(emptyList<Int>(), pages[2].map { it.id })
    }
}
