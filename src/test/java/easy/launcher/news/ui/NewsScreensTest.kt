/*
 * Launches each news activity through ActivityScenario against the class-wide backend rule and
 * reads the visible texts under the content view, waiting for them because articles load
 * asynchronously. Follow and hide actions go through tapOption, which opens the overflow menu and
 * finds its popup list by reflection over the window manager's root views. It then taps the item
 * with the given title. A later screen is launched afterwards to see the stored result.
 */
package easy.launcher.news.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.MenuItem
import android.view.View
import android.widget.ListView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.android.material.snackbar.Snackbar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.util.ReflectionHelpers
import testutil.PicassoContext
import testutil.StandInBackend
import testutil.find
import testutil.texts
import testutil.waitFor

/**
 * The news screens as the user meets them, against the stand-in news server: the category's articles,
 * an article's options (follow, hide its source) with their snackbars, and the screens that list the
 * followed articles, the hidden sources, a search and a source.
 */
@RunWith(AndroidJUnit4::class)
class NewsScreensTest {

    companion object {
        /**
         * A class rule, so one backend serves every test in the class.
         */
        @ClassRule @JvmField val backend = StandInBackend()
    }

    @get:Rule val picasso = PicassoContext()

    private val context = ApplicationProvider.getApplicationContext<Context>()

    /**
     * Every text shown under the activity's content view, as collected by the texts() helper.
     */
    private fun Activity.shown() = requireViewById<View>(android.R.id.content).texts()

    /** Opens the first article's options and taps the one with this title. */
    private fun Activity.tapOption(title: String) {
        val content = requireViewById<View>(android.R.id.content)
        // The overflow button is found by appcompat's overflow content description.
        content.find { it.contentDescription == getString(androidx.appcompat.R.string.abc_action_menu_overflow_description) }!!.performClick()
        fun menu(): ListView? {
            // The popup menu lives in its own window, outside the activity's view tree. The root
            // views are therefore read from WindowManagerGlobal's private mViews list, and each is
            // searched for a ListView.
            val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
            return ReflectionHelpers.getField<List<View>>(global, "mViews").firstNotNullOfOrNull { root -> root.find { it is ListView } as ListView? }
        }
        assertTrue(waitFor { menu() != null })
        val list = menu()!!
        // The first item whose title equals the given one; first() throws if no item matches,
        // which fails the test.
        val position = (0 until list.adapter.count).first { (list.adapter.getItem(it) as MenuItem).title == title }
        list.performItemClick(null, position, list.adapter.getItemId(position))
        // Waits for the snackbar the option shows without asserting on it; callers check its text.
        waitFor { content.find { it is Snackbar.SnackbarLayout } != null }
    }

    /**
     * use closes the scenario, so each screen is destroyed before the next one launches;
     * onActivity runs the check on the main thread.
     */
    private fun <A : Activity> show(intent: Intent, check: (A) -> Unit) =
        ActivityScenario.launch<A>(intent).use { scenario -> scenario.onActivity(check) }

    @Test
    fun followingAnArticleSaysSoAndTheFollowingScreenListsIt() {
        show<EetNewsListActivity>(EetNewsListActivity.IntentBuilder.createIntent(context, null, null)) { activity ->
            assertTrue(waitFor { activity.shown().contains("Travel rush expected ahead of the holiday weekend") })
            activity.tapOption("Follow")
            assertTrue(activity.shown().contains("Article saved to Following"))
        }
        // A fresh Following screen must list the article followed on the earlier screen, together
        // with its source's name.
        show<EetNewsFollowingActivity>(Intent(context, EetNewsFollowingActivity::class.java)) { activity ->
            assertTrue(waitFor { activity.shown().contains("Travel rush expected ahead of the holiday weekend") })
            assertTrue(activity.shown().contains("Daily Courier"))
        }
    }

    @Test
    fun theFollowingScreenSaysWhenNothingIsFollowed() {
        show<EetNewsFollowingActivity>(Intent(context, EetNewsFollowingActivity::class.java)) { activity ->
            assertTrue(waitFor { activity.shown().contains("Articles you follow appear here") })
        }
    }

    @Test
    fun hidingASourceOffersUndoAndTheHiddenSourcesScreenListsIt() {
        show<EetNewsListActivity>(EetNewsListActivity.IntentBuilder.createIntent(context, null, null)) { activity ->
            assertTrue(waitFor { activity.shown().contains("Travel rush expected ahead of the holiday weekend") })
            activity.tapOption("Hide stories from Daily Courier")
            assertTrue(activity.shown().containsAll(listOf("Stories from Daily Courier are hidden", "Undo")))
        }
        show<EetNewsBlockedSourcesActivity>(Intent(context, EetNewsBlockedSourcesActivity::class.java)) { activity ->
            assertTrue(waitFor { activity.shown().contains("Daily Courier") })
        }
    }

    @Test
    fun theSearchAndSourceScreensListTheirArticles() {
        // The query extra drives the search, and both Chicago headlines must be listed.
        show<EetNewsSearchActivity>(Intent(context, EetNewsSearchActivity::class.java).putExtra("query", "Chicago")) { activity ->
            assertTrue(waitFor { activity.shown().contains("Chicago wins late thriller at home") })
            assertTrue(activity.shown().contains("City council approves new bike lanes across Chicago"))
        }
        show<EetNewsSourceActivity>(Intent(context, EetNewsSourceActivity::class.java).putExtra("source_id", 104)) { activity ->
            assertTrue(waitFor { activity.shown().contains("London marathon sets record turnout") })
            // Filtering to one headline and comparing with an empty list shows the category's
            // travel article is absent from source 104's screen; on failure, the assertion prints
            // any occurrences found.
            assertEquals(listOf<String>(), activity.shown().filter { it == "Travel rush expected ahead of the holiday weekend" })
        }
    }
}
