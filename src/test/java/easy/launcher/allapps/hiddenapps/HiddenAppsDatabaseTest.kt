/*
 * Checks the hidden-apps Room database through HiddenAppsViewModel. Rows written by
 * insertHiddenApp and deleteHiddenApp must show up in the LiveData from the DAO's getAll. The
 * assertions come right after each call, so they rely on the writes and the LiveData update
 * finishing synchronously under InstantRoomRule's in-memory database.
 */
package easy.launcher.allapps.hiddenapps

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.hidden2.HiddenApp
import app.hidden2.HiddenAppRepository
import app.hidden2.deleteHiddenApp
import app.hidden2.insertHiddenApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import testutil.InstantRoomRule

@RunWith(AndroidJUnit4::class)
class HiddenAppsDatabaseTest {

    @get:Rule val room = InstantRoomRule()

    @Test
    fun hidingAndUnhidingAppsUpdatesTheObservedList() {
        val db = room.inMemoryDb(HiddenAppsDatabase::class.java)
        val model = HiddenAppsViewModel(ApplicationProvider.getApplicationContext<Application>(), HiddenAppRepository(db.getHiddenAppDao()))
        val dao = model.repository.dao
        var observed: List<HiddenApp> = emptyList()
        // observeForever needs no lifecycle owner; each emitted list replaces observed.
        dao.getAll().observeForever { observed = it }

        model.insertHiddenApp("com.example.mail", "com.example.games")
        // Hiding a package again replaces its row instead of adding a second one.
        model.insertHiddenApp("com.example.games")
        assertEquals(setOf("com.example.mail", "com.example.games"), observed.map { it.packageName }.toSet())
        assertEquals(2, observed.size)

        // The !! makes a missing row fail here rather than later inside the delete.
        val games = dao.findByPackageName("com.example.games")!!
        model.deleteHiddenApp(games)
        assertEquals(listOf("com.example.mail"), observed.map { it.packageName })
        assertNull(dao.findByPackageName("com.example.games"))
        db.close()
    }
}
