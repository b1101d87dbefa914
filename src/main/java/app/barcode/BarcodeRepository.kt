package app.barcode

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BarcodeRepository(
    private val barcodeDao: BarcodeDao
) {
    /**
     * Moves the DAO insert onto the IO dispatcher, off the caller's thread.
     */
    suspend fun insert(barcode: BarcodeEntity) = withContext(Dispatchers.IO) {
        barcodeDao.insert(barcode)
    }
}
