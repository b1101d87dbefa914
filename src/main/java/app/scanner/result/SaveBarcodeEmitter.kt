/*
 * Inserts one barcode record on the IO dispatcher and emits the id returned by the insert into a
 * LiveData builder scope.
 */
package app.scanner.result

import androidx.lifecycle.LiveDataScope
import app.barcode.BarcodeEntity
import easy.launcher.qrscanner.ScannerViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Allows the saving of the [BarcodeEntity] provided; emits the new row's id.
 */
class SaveBarcodeEmitter(private val model: ScannerViewModel, private val barcodeEntity: BarcodeEntity) :
    suspend (LiveDataScope<Long?>) -> Unit {

    override suspend fun invoke(scope: LiveDataScope<Long?>) {
        val repository = model.barcodeRepository
        scope.emit(
            withContext(Dispatchers.IO) {
                // Only the insert runs on IO, and emit happens back on the caller's context after
                // it returns.
                repository.insert(barcodeEntity)
            }
        )
    }
}
