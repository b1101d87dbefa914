/*
 * Checks the launch-history DAO against an in-memory database. One test seeds rows with raw SQL,
 * reads them back by recency and by launch count, then removes one. The other records launches
 * through upsert and checks that a repeat launch updates the existing row. Each test opens its own
 * database and closes it at the end.
 */
package easy.launcher.data.mru

import android.content.ComponentName
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import testutil.InstantRoomRule

@RunWith(AndroidJUnit4::class)
class MruDatabaseTest {

    @get:Rule val room = InstantRoomRule()

    @Test
    fun recentAndMostLaunchedOrderingAndRemoval() {
        val db = room.inMemoryDb(MruDatabase::class.java)
        // Rows are inserted with plain SQL so each gets a chosen count and time, which upsert's
        // single argument does not carry.
        val sql = db.openHelper.writableDatabase
        // (component, launch count, last launch time)
        listOf(
            Triple("com.example.a/.Main", 5, 1_000L),
            Triple("com.example.b/.Main", 1, 3_000L),
            Triple("com.example.c/.Main", 3, 2_000L),
        ).forEach { (component, count, ts) ->
            sql.execSQL(
                "INSERT INTO entry (component_name, launch_count, launch_ts) VALUES (?, ?, ?)",
                arrayOf<Any>(ComponentName.unflattenFromString(component)!!.flattenToString(), count, ts)
            )
        }
        val dao = db.mruDao()

        // Newest first with a limit of 2: b (3000) and c (2000); a (1000) is cut.
        assertEquals(listOf("com.example.b", "com.example.c"), dao.getMostRecent(2).map { it.componentName.packageName })
        // Most launched first: a (5), c (3), b (1).
        assertEquals(listOf("com.example.a", "com.example.c", "com.example.b"), dao.getMostLaunched(10).map { it.componentName.packageName })

        // The full form of this name matches what the seed stored, because unflattenFromString
        // expanded ".Main" to "com.example.c.Main" before flattenToString wrote it out.
        dao.removeEntry(ComponentName("com.example.c", "com.example.c.Main"))
        // A limit of -1 returns every remaining row here, still newest first.
        assertEquals(listOf("com.example.b", "com.example.a"), dao.getMostRecent(-1).map { it.componentName.packageName })
        db.close()
    }

    @Test
    fun upsertCountsLaunchesOnOneRow() {
        val db = room.inMemoryDb(MruDatabase::class.java)
        val dao = db.mruDao()
        val a = ComponentName("com.example.a", "com.example.a.Main").flattenToString()
        val b = ComponentName("com.example.b", "com.example.b.Main").flattenToString()

        dao.upsert(a)
        val first = dao.getMostRecent(-1).single()
        dao.upsert(a)
        dao.upsert(b)

        val rows = dao.getMostLaunched(-1)
        assertEquals(listOf("com.example.a" to 2, "com.example.b" to 1), rows.map { it.componentName.packageName to it.launchCount })
        // The row keeps its id; the time is now, in milliseconds.
        assertEquals(first.id, rows[0].id)
        assertTrue(Math.abs(rows[0].launchTs - System.currentTimeMillis()) < 5_000)
        db.close()
    }
}
