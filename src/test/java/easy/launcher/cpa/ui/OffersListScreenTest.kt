/*
 * Compares the offers screens with what the server behind the class rule returns. serverOffers
 * fetches the offers endpoint through BackendRedirect and parses the body with Gson. Each test
 * then searches the decor view's TextViews for those values. The texts helper collects the strings
 * of TextViews depth-first across the whole view tree.
 */
package easy.launcher.cpa.ui

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.gson.Gson
import com.ralvolia.core.analytics.Analytics
import easy.launcher.cpa.data.api.dto.CpaResponse
import easy.launcher.cpa.data.api.model.CpaOffer
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import standin.BackendRedirect
import testutil.PicassoContext
import testutil.StandInBackend
import testutil.waitFor

/**
 * The offers list from its entry: the featured carousel and the offer rows show the stand-in server's offers.
 * The offer screen from the intent the list starts: the offer's name and its store-style install count.
 */
@RunWith(AndroidJUnit4::class)
class OffersListScreenTest {

    companion object {
        @ClassRule @JvmField val backend = StandInBackend()
    }

    @get:Rule val picasso = PicassoContext()

    @After fun dropAnalytics() { Analytics.value = null }

    private fun serverOffers(): List<CpaOffer> {
        // BackendRedirect reroutes this request to the class rule's server, and execute() blocks
        // until the body arrives.
        val body = OkHttpClient.Builder().addInterceptor(BackendRedirect).build()
            .newCall(Request.Builder().url("https://api.service.example/api/v1/offers?n=10").build()).execute()
            .body!!.string()
        // Only the offers field of the parsed response is used.
        return Gson().fromJson(body, CpaResponse::class.java).offers
    }

    private fun texts(view: View): List<String> =
        if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else listOfNotNull((view as? TextView)?.text?.toString())

    @Test
    fun offersListShowsTheServersOffers() {
        val names = serverOffers().map { it.appName }
        val root = Robolectric.buildActivity(EetCpaOffersListActivity::class.java).setup().get().window.decorView
        // Two matching names are enough, whatever mix of carousel and rows shows them.
        waitFor { texts(root).count { it in names } >= 2 }

        assertTrue(texts(root).toString(), texts(root).count { it in names } >= 2)
    }

    @Test
    fun offerScreenShowsTheOffersDetails() {
        // The server data must contain an offer whose install text is 10,000,000+, or first
        // throws.
        val offer = serverOffers().first { it.installsText == "10,000,000+" }
        // The offer is passed whole as the "cpa_offer" extra.
        val intent = Intent(ApplicationProvider.getApplicationContext(), EetCpaOfferActivity::class.java).putExtra("cpa_offer", offer)
        val root = Robolectric.buildActivity(EetCpaOfferActivity::class.java, intent).setup().get().window.decorView
        waitFor { offer.appName in texts(root) }

        // The screen is expected to shorten 10,000,000+ to 10M+.
        assertTrue(texts(root).toString(), offer.appName in texts(root) && "10M+" in texts(root))
    }
}
