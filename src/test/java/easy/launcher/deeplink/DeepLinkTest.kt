/*
 * Resolves a web-article deep link through the package manager as a browser would send it. It then
 * launches the matching activity with Robolectric and inspects the activities that activity starts
 * in turn.
 */
package easy.launcher.deeplink

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import easy.launcher.data.search.model.SponsoredContentArticle
import easy.launcher.search.SearchActivity
import easy.launcher.search.WebArticleActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Deep links as Android delivers them, resolved from the manifest: the web-article link opens search
 * with the linked article above it (the wallpaper link: WallpapersByCategoryTest).
 */
@RunWith(RobolectricTestRunner::class)
class DeepLinkTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()

    /**
     * A VIEW intent in the BROWSABLE category, as a browser sends a tapped link; only intent
     * filters that declare that category match it.
     */
    private fun view(uri: String) = Intent(Intent.ACTION_VIEW, Uri.parse(uri)).addCategory(Intent.CATEGORY_BROWSABLE)

    /**
     * single() fails if no activity or several match, so the link must resolve unambiguously.
     */
    private fun resolve(intent: Intent) = app.packageManager.queryIntentActivities(intent, 0).single().activityInfo.name

    @Suppress("UNCHECKED_CAST")
    @Test
    fun webArticleLinkOpensTheArticleAboveSearch() {
        val link = view("exampleapp://web_article/open/acme/101")
        val type = Class.forName(resolve(link)) as Class<Activity>
        Robolectric.buildActivity(type, link).setup()
        // One second of main-looper time lets the activity's posted work run and start the next
        // screens.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        // The started intents, most recent first.
        val article = shadowOf(app).nextStartedActivity
        assertEquals(WebArticleActivity::class.java.name, article.component?.className)
        assertEquals(SearchActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
        val parcel = article.getParcelableExtra("article", SponsoredContentArticle::class.java)!!
        // The affiliate and uid come from the link's last two path segments, "acme" and "101".
        assertEquals("acme" to "101", parcel.affiliate to parcel.uid)
    }
}
