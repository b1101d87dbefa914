package app.barcode

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BarcodeRepository(
    val dao: BarcodeDao
) {
    /**
     * Moves the DAO insert onto the IO dispatcher, off the caller's thread.
     */
    suspend fun insert(barcode: BarcodeEntity) = withContext(Dispatchers.IO) {
        dao.insert(barcode)
    }

    /**
     * Yields the number of deleted rows, 0 when the row is already gone.
     */
    suspend fun delete(barcode: BarcodeEntity) = withContext(Dispatchers.IO) {
        dao.delete(barcode)
    }

    /**
     * Yields the barcode with [barcodeId], or null when none exists.
     */
    suspend fun findById(barcodeId: Long) = withContext(Dispatchers.IO) {
        dao.findById(barcodeId)
    }
}
