/*
 * Room database at schema version 1 over one entity table; Room generates the barcodeDao()
 * implementation.
 */
package easy.launcher.qrscanner.data

import androidx.room.Database
import androidx.room.RoomDatabase
import app.barcode.BarcodeDao
import app.barcode.BarcodeEntity

@Database(entities = [BarcodeEntity::class], version = 1, exportSchema = false)
abstract class BarcodeDatabase : RoomDatabase() {
    abstract fun barcodeDao(): BarcodeDao
}
