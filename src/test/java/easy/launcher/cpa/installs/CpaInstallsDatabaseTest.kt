/*
 * Checks CpaInstallsDatabase in memory. An offer inserted with an install time of 0 counts as
 * pending. Inserting the same id again with a nonzero install time removes the offer from both
 * findByPackageName and getPendingInstalls.
 */
package easy.launcher.cpa.installs

import androidx.test.ext.junit.runners.AndroidJUnit4
import app.cpa.data.CpaInstallEntity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import testutil.InstantRoomRule

@RunWith(AndroidJUnit4::class)
class CpaInstallsDatabaseTest {

    @get:Rule val room = InstantRoomRule()

    @Test
    fun clickedOffersStayPendingUntilTheirInstallIsRecorded() = runBlocking {
        val db = room.inMemoryDb(CpaInstallsDatabase::class.java)
        val dao = db.getDao()
        dao.insert(CpaInstallEntity(7, 1_000, 0, "com.example.game"))
        dao.insert(CpaInstallEntity(8, 2_000, 0, "com.example.shop"))

        assertEquals(setOf(7L, 8L), dao.getPendingInstalls().map { it.id }.toSet())
        val pending = dao.findByPackageName("com.example.game")!!
        assertEquals(1_000L, pending.clickMs)

        // Recording the install writes the same offer id again with an install time.
        dao.insert(CpaInstallEntity(pending.id, pending.clickMs, 5_000, pending.packageName))
        // A recorded install no longer matches findByPackageName, so that lookup returns pending
        // offers only.
        assertNull(dao.findByPackageName("com.example.game"))
        assertEquals(listOf("com.example.shop"), dao.getPendingInstalls().map { it.packageName })
        db.close()
    }
}
