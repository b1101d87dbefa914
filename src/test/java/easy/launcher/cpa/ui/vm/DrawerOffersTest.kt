/*
 * Drives CpaOffersViewModel. cpaOffers first emits CpaResponse.EMPTY while no OffersState is set.
 * Once offersState asks for three offers for "launcher", it emits a loading state and then a
 * result. A package installed in the shadow PackageManager beforehand must be left out of that
 * result.
 */
package easy.launcher.cpa.ui.vm

import android.app.Application
import android.content.pm.PackageInfo
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import api.ApiClientHolder
import app.network.interceptors.UiState
import com.ralvolia.core.analytics.Analytics
import cpa.CpaApi
import easy.launcher.cpa.data.api.dto.CpaResponse
import offers.OffersState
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
 * The -1 page's offers: no request while the count is 0; for ("launcher", 3) the three most rated drawer offers
 * from the stand-in offers server, without the apps already installed.
 */
@RunWith(AndroidJUnit4::class)
class DrawerOffersTest {

    companion object {
        @ClassRule @JvmField val backend = StandInBackend()
    }

    @After fun dropAnalytics() { Analytics.value = null }

    @Test
    fun drawerOffersLeaveOutInstalledApps() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Only the package name is set; that alone marks the app as installed for this check.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.example.langbuddy" })
        val client = OkHttpClient.Builder().addInterceptor(BackendRedirect).build()
        val viewModel = CpaOffersViewModel(app, CpaApi(ApiClientHolder(app, client)))
        val states = mutableListOf<UiState<CpaResponse>>()
        // Every emitted state is kept, so their order is checked and not just the last one.
        viewModel.cpaOffers.observeForever { states += it }
        // Waits for the first state, sent before any request, so the index checks below line up.
        awaitStates(states, 1)
        // Setting this value is what triggers the request for three offers.
        viewModel.offersState.value = OffersState("launcher", 3)
        awaitStates(states, 3)

        assertEquals(CpaResponse.EMPTY, (states[0] as UiState.LoadResultSuccess).data)
        assertTrue(states[1] is UiState.LoadingResource)
        val offers = (states[2] as UiState.LoadResultSuccess).data.offers
        // Three offers requested, minus the installed com.example.langbuddy, leaves these two in
        // this order.
        assertEquals(listOf("com.example.sudokupro", "com.example.blockpuzzle"), offers.map { it.appId })
    }

    /**
     * Polls until count states have arrived or ten seconds pass. It returns silently on timeout,
     * so the index checks are what fail.
     */
    private fun awaitStates(states: List<*>, count: Int) {
        val deadline = System.currentTimeMillis() + 10_000
        while (states.size < count && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }
}
