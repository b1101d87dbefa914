/*
 * Shows one stored barcode, identified by the row id passed as the "barcode_id" extra, and lets
 * the user copy its content or save and share its image. onCreate reads the id and observes the
 * view model's lookup; once the entity arrives, it runs QrBitmapLoader on the main dispatcher.
 * Saving goes through ScannerViewModel.saveBarcodeBitmap, whose result is handed to a share or
 * save observer through observeOnce. Below Q the storage permission is requested first, and
 * saveAfterPermission records which of the two actions to resume once it is granted. The row id is
 * written to the saved state so a recreated activity reloads the same row.
 */
package easy.launcher.qrscanner

import android.Manifest
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.barcode.BarcodeEntity
import app.activity2.observeOnce
import app.scanner.result.BaseActivity
import app.scanner.result.PermissionLogger
import app.scanner.result.SaveResultObserver
import app.scanner.result.ShareResultObserver
import com.ralvolia.core.analytics.getAnalytics
import logging.AppLogger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import utils.ContextUtils
import java.util.Date

class ScannerResultActivity : BaseActivity() {
    companion object ResultLauncher {

        /**
         * Puts the row id under "barcode_id", the key that onCreate and onSaveInstanceState read.
         */
        fun start(oldActivity: FragmentActivity, rowId: Long) {
            oldActivity.startActivity(
                Intent(
                    oldActivity, ScannerResultActivity::class.java
                ).putExtra("barcode_id", rowId)
            )
        }
    }

    val viewModel: ScannerViewModel by viewModels()
    lateinit var barcodeEntity: BarcodeEntity
    /**
     * Stays null until assigned; saveAndShare skips saving while it is null, but
     * saveBitmapToGallery requires it, because !! throws on null.
     */
    var bitmap: Bitmap? = null
    /**
     * True when the pending permission request came from the save button, false when it came from
     * share.
     */
    private var saveAfterPermission = false
    /**
     * Registered in a field initializer, which meets the rule that registration must happen before
     * the activity is started.
     */
    val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { result: Boolean ->
            if (result) {
                // On grant, resumes whichever action set the flag; a denial only shows a toast.
                if (saveAfterPermission) saveBitmapToGallery() else saveAndShare()
            } else {
                ContextUtils.showToast(this, R.string.permission_write_external_storage_denied)
            }
        }

    /**
     * Inflates without attaching to group, passes the binding to f for setup and returns its root
     * for the caller to add.
     */
    inline fun <reified T : ViewDataBinding> inflateBinding(
        @LayoutRes layoutRes: Int,
        group: ViewGroup,
        crossinline f: (T) -> Unit
    ): View {
        val binding = DataBindingUtil.inflate<T>(layoutInflater, layoutRes, group, false)
        f(binding)
        return binding.root
    }

    fun saveAndShare() {
        if ((Build.VERSION.SDK_INT < Build.VERSION_CODES.Q)
            && !ContextUtils.hasPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        ) {
            saveAfterPermission = false
            permissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            getAnalytics(this).logEvent(
                "permission_prompted", PermissionLogger
            )
        } else {
            // A local copy, so the null check can smart-cast the mutable property.
            val bitmap = bitmap

            if (bitmap != null) {
                // createdAt is read as epoch milliseconds, so the same entity gives the same date
                // and format; a repeated save therefore builds the same name, and the job can
                // reuse the image saved before.
                val date = Date(barcodeEntity.createdAt)
                val liveData = viewModel.saveBarcodeBitmap(bitmap, date, barcodeEntity.format)
                liveData.observeOnce(this, ShareResultObserver(this))
            }
        }
    }

    /**
     * The save button's click (branch 0 of the merged ResultActionClickListener, moved here): saves
     * the code image to the gallery, asking below Q for the storage permission first.
     */
    fun saveBitmapToGallery() {
        val activity = this
        val bitmap = activity.bitmap!!
        // 29 is Q, from which writing through MediaStore needs no storage permission; this is the
        // same test as in saveAndShare.
        if(Build.VERSION.SDK_INT >= 29 || ContextUtils.hasPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            val barcodeEntity = activity.barcodeEntity
            val date = Date(barcodeEntity.createdAt)
            activity.viewModel.saveBarcodeBitmap(bitmap, date, barcodeEntity.format)
                .observeOnce(activity, SaveResultObserver(activity))
        }
        else {
            // Marks the request as coming from save, so the permission callback resumes this
            // method.
            activity.saveAfterPermission = true
            activity.permissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            getAnalytics(activity).logEvent("permission_prompted", PermissionLogger)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val barcodeId: Long

        // A restored instance takes the id saved in onSaveInstanceState instead of the intent's.
        if (savedInstanceState != null) {
            barcodeId = savedInstanceState.getLong("barcode_id")
        } else {
            val intent = intent

            if (intent == null) {
                AppLogger.logError("onCreate: barcode id cannot be null")
                finish()
                return
            }
            // Falls back to -1 when the extra is missing.
            barcodeId = intent.getLongExtra("barcode_id", -1L)
        }

        val liveData = viewModel.getBarcode(barcodeId)

        // getBarcode emits once, so this observer runs once per lookup; the entity is stored
        // before the bitmap loader starts so that menu actions can read it.
        liveData.observe(
            this
        ) { barcodeEntity: BarcodeEntity? ->
            this@ScannerResultActivity.barcodeEntity = barcodeEntity!!

            // lifecycleScope cancels the load when the activity is destroyed.
            lifecycleScope.launch(Dispatchers.Main) {
                QrBitmapLoader(
                    barcodeEntity, this@ScannerResultActivity
                ).load()
            }
        }

    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.qr_activity_scanner_result, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                finish()
            }
            R.id.item_copy -> {
                val clipboardManager =
                    getSystemService(CLIPBOARD_SERVICE) as ClipboardManager

                // Copies the content as plain text with an empty label.
                clipboardManager.setPrimaryClip(
                    ClipData.newPlainText(
                        "",
                        barcodeEntity.content
                    )
                )
                ContextUtils.showToast(this, R.string.toast_copied_to_clipboard)
            }
            R.id.item_share -> saveAndShare()
            else -> return super.onOptionsItemSelected(item)
        }

        return true
    }


    /**
     * Saves the loaded entity's rowId; before the entity arrives it saves the intent's id instead,
     * or -1 when neither exists.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putLong(
            "barcode_id",
            if (::barcodeEntity.isInitialized) barcodeEntity.rowId
            else intent?.getLongExtra("barcode_id", -1L) ?: -1L
        )
    }
}
