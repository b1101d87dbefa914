/*
 * Runs the barcode history through a repository over an in-memory database, watching two DAO
 * queries as LiveData while rows are inserted, read back and deleted. The second constructor value
 * of each row decides which watched list it joins, and the timestamps fix the order. The test
 * closes the database itself at the end.
 */
package easy.launcher.qrscanner.data

import androidx.test.ext.junit.runners.AndroidJUnit4
import app.barcode.BarcodeEntity
import app.barcode.BarcodeRepository
import app.barcode.BarcodeType
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import testutil.InstantRoomRule

@RunWith(AndroidJUnit4::class)
class BarcodeDatabaseTest {

    @get:Rule val room = InstantRoomRule()

    @Test
    fun historyKeepsScannedAndCreatedApartNewestFirstAndDeletes() = runBlocking {
        val db = room.inMemoryDb(BarcodeDatabase::class.java)
        val repository = BarcodeRepository(db.barcodeDao())
        var scanned: List<BarcodeEntity> = emptyList()
        var created: List<BarcodeEntity> = emptyList()
        repository.dao.getAll().observeForever { scanned = it }
        repository.dao.getFavourites().observeForever { created = it }

        // insert answers the new row id, which is kept to check order, lookup and deletion later.
        val first = repository.insert(BarcodeEntity(0, 1, BarcodeType.URL, "https://example.com", "QR_CODE", -16777216, -1, 1_000))
        val second = repository.insert(BarcodeEntity(0, 1, BarcodeType.WIFI, "WIFI:S:home;;", "QR_CODE", -16777216, -1, 2_000))
        repository.insert(BarcodeEntity(0, 0, BarcodeType.TEXT, "hello", "QR_CODE", -16777216, -1, 3_000))

        // Only the two rows with 1 appear here, the 2_000 one first, while the 0 row shows in
        // created alone.
        assertEquals(listOf(second, first), scanned.map { it.rowId })
        assertEquals(listOf("hello"), created.map { it.content })
        val url = repository.findById(first)!!
        assertEquals(BarcodeType.URL, url.type)
        assertEquals(-16777216, url.foregroundColor)

        assertEquals(1, repository.delete(url))
        // A second delete of the same row removes nothing, so it answers 0.
        assertEquals(0, repository.delete(url))
        assertNull(repository.findById(first))
        assertEquals(listOf(second), scanned.map { it.rowId })
        db.close()
    }
}
