/*
 * Seeds the application's own CPA installs database through its Hilt component, then goes from the
 * offers list's bottom bar to EetMyCpaOffersListActivity. StandInBackend is a class rule, so it
 * serves the whole class. PicassoContext is applied per test. dropAnalytics clears the
 * process-wide Analytics value after each test.
 */
package easy.launcher.cpa.ui

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.actions.AppHiltComponent
import app.component.ComponentProvider
import app.cpa.data.CpaInstallEntity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.ralvolia.core.analytics.Analytics
import easy.launcher.cpa.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import testutil.PicassoContext
import testutil.StandInBackend
import testutil.texts
import testutil.waitFor

/** "My offers" from the offers list's bottom bar (the list shows once the stand-in server answers): its title, and the offers opened but not installed yet. */
@RunWith(AndroidJUnit4::class)
class MyOffersScreenTest {

    companion object {
        @ClassRule @JvmField val backend = StandInBackend()
    }

    @get:Rule val picasso = PicassoContext()

    private val app = ApplicationProvider.getApplicationContext<Application>()

    @After fun dropAnalytics() { Analytics.value = null }

    @Test
    fun bottomBarOpensMyOffersWhichListsThePendingOffers() {
        // The DAO comes from the application's generated component rather than a separate
        // in-memory database, so the screens under test can see the row.
        val dao = ((app as ComponentProvider<*>).generatedComponent() as AppHiltComponent).cpaInstallsDatabaseProvider.get().getDao()
        // An install time of 0 leaves the offer pending, so it is expected under My offers.
        runBlocking { dao.insert(CpaInstallEntity(1, 1_000, 0, "com.example.game")) }
        val offers = Robolectric.buildActivity(EetCpaOffersListActivity::class.java).setup().get()

        // The list's layout comes with the server's offers.
        assertTrue(waitFor { offers.findViewById<BottomNavigationView>(R.id.bottom_nav) != null })
        // Setting selectedItemId fires the selection listener as a tap would, which starts the
        // next activity.
        offers.findViewById<BottomNavigationView>(R.id.bottom_nav).selectedItemId = R.id.action_my_offers
        val intent = shadowOf(offers).nextStartedActivity
        assertEquals(EetMyCpaOffersListActivity::class.java.name, intent.component?.className)

        val root = Robolectric.buildActivity(EetMyCpaOffersListActivity::class.java, intent).setup().get().window.decorView
        // If the wait times out, the message prints every text in the window.
        assertTrue(root.texts().toString(), waitFor { root.texts().containsAll(listOf("My offers", "com.example.game")) })
    }
}
