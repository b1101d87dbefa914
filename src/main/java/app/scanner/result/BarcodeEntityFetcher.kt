/*
 * Loads one barcode record by id off the main thread and emits it into a LiveData builder scope,
 * or emits null when no record matches.
 */
package app.scanner.result

import androidx.lifecycle.LiveDataScope
import app.barcode.BarcodeEntity
import easy.launcher.qrscanner.ScannerViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Allows the users to get a [BarcodeEntity].
 */
class BarcodeEntityFetcher(private val model: ScannerViewModel, private val id: Long) :
    suspend (LiveDataScope<BarcodeEntity?>) -> Unit {

    override suspend fun invoke(scope: LiveDataScope<BarcodeEntity?>) {
        val repository = model.barcodeRepository
        // The query runs on the IO dispatcher, and emit resumes on the caller's context.
        scope.emit(withContext(Dispatchers.IO) { repository.findBarcodeById(id).firstOrNull() })
    }
}
