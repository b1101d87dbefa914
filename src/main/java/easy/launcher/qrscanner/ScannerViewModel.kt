/*
 * Holds the barcode repository and exposes its data as LiveData: a list switched by mode, a
 * single-row lookup and the bitmap save. The lookup and the save are liveData builder blocks,
 * which run when the LiveData is first observed and emit into it.
 */
package easy.launcher.qrscanner

import android.app.Application
import android.graphics.Bitmap
import android.net.Uri
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import app.barcode.BarcodeEntity
import app.barcode.BarcodeRepository
import java.util.Date

class ScannerViewModel(
    application: Application,
    val barcodeRepository: BarcodeRepository
) : AndroidViewModel(application) {
    /**
     * Mode 0 lists all barcodes and 1 only favourites; any other value makes the switchMap below
     * throw.
     */
    val mutableMode = MutableLiveData(0)
    val mode: LiveData<Int> = mutableMode
    /**
     * switchMap swaps to the matching DAO query each time mode changes.
     */
    val barcodes = mode.switchMap { mode: Int ->
        when (mode) {
            0 ->
                barcodeRepository.dao.getAll()

            1 ->
                barcodeRepository.dao.getFavourites()

            else ->
                throw IllegalArgumentException("Unknown mode: $mode")
        }
    }

    /**
     * Emits once, with the entity or null when no row has that id; the lookup runs on IO.
     */
    fun getBarcode(id: Long): LiveData<BarcodeEntity?> = liveData {
        emit(barcodeRepository.findById(id))
    }

    //async
    fun saveBarcodeBitmap(bitmap: Bitmap, date: Date, formatName: String): LiveData<Result<Uri>> {

        return liveData {
            // The job emits a Result holding the saved or reused image URI, or a failure.
            saveBarcodeBitmapJob(date, formatName,this@ScannerViewModel,bitmap)
        }
    }
}
