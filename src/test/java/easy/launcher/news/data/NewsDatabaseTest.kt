/*
 * Runs the news repository against an in-memory news database and checks the user choices that the
 * action classes store. These cover blocking and unblocking a source, following a source, counting
 * clicks per source and following an article. Everything runs inside runBlocking, so suspending
 * repository calls can be made directly.
 */
package easy.launcher.news.data

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.news.AllowState
import app.news.db.BlockNewsSourceAction
import app.news.db.EetNewsRepository
import app.news.db.IncrementClickCount
import app.news.db.MarkFollowed
import app.news.db.SetAllowState
import app.news.mapper.NewsArticleMapper
import com.ralvolia.api.news.NewsApis
import com.ralvolia.api.news.model.NewsArticle
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import retrofit2.Retrofit
import testutil.InstantRoomRule

@RunWith(AndroidJUnit4::class)
class NewsDatabaseTest {

    @get:Rule val room = InstantRoomRule()

    /**
     * Copies the mapper's unknownSource with the given id and the title "Source <id>", keeping its
     * other fields.
     */
    private fun source(id: Int) = NewsArticleMapper.unknownSource.copy(id = id, title = "Source $id")

    @Test
    fun sourceAndArticleChoicesAreStored() = runBlocking {
        val db = room.inMemoryDb(NewsDatabase::class.java)
        // Retrofit requires a base URL to build; the resulting API object here satisfies the
        // repository's constructor.
        val apis = Retrofit.Builder().baseUrl("http://localhost/").build().create(NewsApis::class.java)
        val repository = EetNewsRepository(ApplicationProvider.getApplicationContext<Application>(), apis, db.newsDao())

        // A source never stored counts as allowed; blocking stores it, unblocking allows it again.
        assertEquals(AllowState.ALLOWED, repository.getSourceAccess(3))
        BlockNewsSourceAction(source(3), true, repository).blockNewsSource()
        // SetAllowState is invoked as a function through its invoke operator.
        SetAllowState(source(4), AllowState.FOLLOWED, repository)()
        assertTrue(repository.isBlockedSource(3))
        assertTrue(repository.isFollowedSource(4))
        // Only source 3 is listed as blocked; the followed source 4 is stored under a different
        // state.
        assertEquals(listOf(3), repository.localStore.getSourcesByAllowState(AllowState.BLOCKED).map { it.id })
        BlockNewsSourceAction(source(3), false, repository).blockNewsSource()
        assertFalse(repository.isBlockedSource(3))

        // Clicks are counted per source; the most clicked come first.
        val four = source(4).copy(allowState = AllowState.FOLLOWED)
        repeat(2) { IncrementClickCount(four, repository).execute() }
        IncrementClickCount(source(5), repository).execute()
        assertEquals(2, repository.getClickCount(4))
        // Source 4, with two clicks, sorts before source 5, with one.
        assertEquals(listOf(4, 5), repository.localStore.getMostClickedSources().map { it.id })

        // The article's title "Headline | Site" is cleaned to "Headline" later, dropping the part
        // after the bar.
        val article = NewsArticleMapper.toEntity(NewsArticle(9, "Headline | Site", "", "https://news.example/9", "", "", "", "", 0))
        assertFalse(repository.isFollowedArticle(9))
        MarkFollowed(article, true, repository)()
        assertTrue(repository.isFollowedArticle(9))
        assertEquals(listOf("Headline"), repository.localStore.getFollowedArticles().map { it.getCleanTitle() })
        db.close()
    }
}
