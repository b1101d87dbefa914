/*
 * Deletes one barcode record on the IO dispatcher and emits into a LiveData builder scope whether
 * anything was removed.
 */
package app.scanner.result

import androidx.lifecycle.LiveDataScope
import app.barcode.BarcodeEntity
import easy.launcher.qrscanner.ScannerViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Allows the deletion of the [BarcodeEntity] provided.
 */
class DeleteBarcodeEmitter(private val model: ScannerViewModel, private val barcodeEntity: BarcodeEntity) :
    suspend (LiveDataScope<Boolean?>) -> Unit {

    override suspend fun invoke(scope: LiveDataScope<Boolean?>) {
        val repository = model.barcodeRepository
        // A count above zero emits true, and deleting a missing row gives 0 and emits false.
        scope.emit(withContext(Dispatchers.IO) { repository.delete(barcodeEntity) > 0 })
    }
}
