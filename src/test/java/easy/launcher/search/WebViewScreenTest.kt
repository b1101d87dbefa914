package easy.launcher.search

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import easy.launcher.news.ui.EetNewsSettingsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * With no Custom Tabs browser on the device, an article a news screen opens shows in the app's own
 * web view screen; that screen closes with an error when it is given no page.
 */
@RunWith(AndroidJUnit4::class)
class WebViewScreenTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun articleOpensInTheWebViewScreenWithoutACustomTabsBrowser() {
        val url = "https://news.apps.example/articles/1"
        // The article as it comes back to the news screen after the ad overlay.
        val news = Robolectric.buildActivity(EetNewsSettingsActivity::class.java).setup()
        news.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, opened.component?.className)

        val screen = Robolectric.buildActivity(WebViewActivity::class.java, opened).setup().get()
        val webView = screen.findViewById<WebView>(easy.launcher.R.id.web_view)
        assertEquals(url, shadowOf(webView).lastLoadedUrl)
        assertTrue(webView.settings.javaScriptEnabled)
    }

    @Test
    fun withoutAPageTheScreenClosesWithAnError() {
        val screen = Robolectric.buildActivity(WebViewActivity::class.java, Intent(app, WebViewActivity::class.java)).setup().get()
        assertTrue(screen.isFinishing)
        assertEquals("An error occurred", ShadowToast.getTextOfLatestToast())
    }
}
