/*
 * Drives the search screen end to end. Each test launches SearchActivity from an intent built by
 * its SearchIntentBuilder, works the input and lists on the main thread inside onActivity, and
 * reads what the screen started from Robolectric's queue of started activities. Suggestions are
 * read from the input's SearchAdapter, and every server result is awaited with waitFor because
 * rows arrive after the screen is shown.
 */
package easy.launcher.search

import android.content.Intent
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import android.widget.TextView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.search2.SearchAdapter
import easy.launcher.cleaner.DeviceCleanerActivity
import easy.launcher.search.provider.RecentSearchSuggestionsProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import search.feed.SearchSuggestionRow.AppFeatureSuggestionRow
import search.feed.SearchSuggestionRow.AutoCompleteRow
import search.feed.SearchSuggestionRow.RecentSearchRow
import testutil.PicassoContext
import testutil.StandInBackend
import testutil.texts
import testutil.waitFor

/**
 * The search screen as the user meets it, through the app's own wiring (application, DI graph,
 * manifest) against the stand-in backend.
 */
@RunWith(AndroidJUnit4::class)
class SearchScreenTest {

    companion object {
        /**
         * Class rule: one server serves all tests in the class, started before the first and
         * stopped after the last.
         */
        @ClassRule @JvmField val backend = StandInBackend()
    }

    @get:Rule val picasso = PicassoContext()

    /** The search screen opened for typing, as the search bar opens it. */
    private fun typing(block: (SearchActivity) -> Unit) {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val intent = SearchActivity.SearchIntentBuilder(context).apply { startFrom = "test"; focusSearch = true }.buildIntent()
        // use closes the scenario once block returns, so block must finish all of its checks
        // inside.
        ActivityScenario.launch<SearchActivity>(intent).use { scenario -> scenario.onActivity { block(it) } }
    }

    /**
     * toList copies the adapter's items, so a later refresh does not change a list already read.
     */
    private fun SearchActivity.suggestions() = (binding.searchInput.adapter as SearchAdapter).items.toList()

    @Test
    fun typedQueryShowsServerSuggestionsAndSubmitOpensTheWebSearchAndKeepsItAsRecent() {
        typing { activity ->
            activity.binding.searchInput.setText("weather")
            // Suggestions come back asynchronously, so without the wait the list could still be
            // empty.
            waitFor { activity.suggestions().isNotEmpty() }
            val rows = activity.suggestions()
            assertTrue(rows.all { it is AutoCompleteRow })
            assertEquals(listOf("weather today", "weather tomorrow", "weather radar"), rows.take(3).map { it.display })
            // a suggestion with a comma in it stays one suggestion
            activity.binding.searchInput.setText("paris")
            assertTrue(waitFor { activity.suggestions().any { it.display == "paris, france" } })

            // Submitting from the keyboard opens the web search for the typed text.
            activity.binding.searchInput.setText("rain radar")
            // Acts as the keyboard's search key; the space in the query is encoded as %20 in the
            // started URL.
            activity.binding.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
            val started = shadowOf(activity).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, started.action)
            assertEquals("https://www.google.com/search?q=rain%20radar", started.dataString)

            // The search is kept: it is stored and comes first among the next suggestions.
            val uri = RecentSearchSuggestionsProvider.SuggestionUris.suggestionsUri(activity)
            // Polls the provider until it holds a row, so the next query runs only after the
            // search has been stored.
            waitFor { activity.contentResolver.query(uri, null, null, null, null)!!.use { it.count } > 0 }
            activity.binding.searchInput.setText("radar")
            waitFor { activity.suggestions().any { it is RecentSearchRow } }
            val first = activity.suggestions().first()
            assertTrue(first is RecentSearchRow)
            assertEquals("rain radar", first.display)
        }
    }

    @Test
    fun aSearchHandedOnFromTheAppsListRunsOnceThoughTheScreenIsRecreated() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        // submitType and query make the screen submit the search by itself at launch, with no
        // typing.
        val intent = SearchActivity.SearchIntentBuilder(context).apply { startFrom = "test"; submitType = "all_apps"; query = "rain radar" }.buildIntent()
        ActivityScenario.launch<SearchActivity>(intent).use { scenario ->
            scenario.onActivity { assertEquals("https://www.google.com/search?q=rain%20radar", shadowOf(it).nextStartedActivity.dataString) }
            scenario.recreate()
            // nextStartedActivity takes the intent off the queue, so null here means the recreated
            // screen started nothing new.
            scenario.onActivity { assertNull(shadowOf(it).nextStartedActivity) }
        }
    }

    @Test
    fun theScreenListsTheServersQuickLinksAndArticlesAndAnArticleOpensOnItsOwnScreen() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val intent = SearchActivity.SearchIntentBuilder(context).startFrom("test").buildIntent()
        // The use block returns the intent that the article tap started, so the article screen can
        // be launched after this scenario closes.
        val article = ActivityScenario.launch<SearchActivity>(intent).use { scenario ->
            var started: Intent? = null
            scenario.onActivity { activity ->
                waitFor { activity.binding.historyList.childCount > 0 && activity.binding.suggestionList.childCount > 0 }
                assertEquals(listOf("TravelNow", "NewsDaily", "ShopMart"), activity.binding.historyList.texts().take(3))
                val articles = activity.binding.suggestionList.texts()
                assertEquals(listOf("Ten tips for staying dry this rainy season", "acme"), articles.take(2))

                activity.binding.suggestionList.getChildAt(0).performClick()
                started = shadowOf(activity).nextStartedActivity
            }
            // Fails the test here if the tap started nothing.
            started!!
        }
        assertEquals(WebArticleActivity::class.java.name, article.component!!.className)
        ActivityScenario.launch<WebArticleActivity>(article).use { scenario ->
            scenario.onActivity { activity ->
                // The article's body, from the content API, is laid out in its list.
                val list = activity.binding.recycler
                // The article body loads after the screen opens, so its text is awaited rather
                // than read at once.
                assertTrue(waitFor { list.texts().any { it.contains("Carry a compact umbrella") } })
            }
        }
    }

    @Test
    fun typedPartOfAFeatureNameShowsTheFeatureAndATapOpensIt() {
        typing { activity ->
            activity.binding.searchInput.setText("clean")
            assertTrue(waitFor { activity.suggestions().any { it is AppFeatureSuggestionRow } })
            val adapter = activity.binding.searchInput.adapter as SearchAdapter
            val position = adapter.items.indexOfFirst { it is AppFeatureSuggestionRow }
            // getView with no recycled view builds a fresh row from the adapter, the same row the
            // dropdown would show, so its label and its click can be checked.
            val row = adapter.getView(position, null, FrameLayout(activity))
            assertEquals("Device cleaner", row.findViewById<TextView>(android.R.id.text1).text.toString())

            row.performClick()
            assertEquals(DeviceCleanerActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        }
    }
}
