package app.scanner.fragment

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.liveData
import app.activity2.ViewExt
import app.activity2.observeOnce
import app.activity2.performHapticTick
import app.barcode.BarcodeEntity
import app.binding2.ScannerScreenBinding
import app.scanner.result.SaveBarcodeEmitter
import app.share.model.Barcode
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.zxing.NotFoundException
import com.google.zxing.Result
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.CameraPreview
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import com.ralvolia.core.analytics.getAnalytics
import easy.launcher.qrscanner.R
import easy.launcher.qrscanner.ScannerViewModel
import easy.launcher.qrscanner.view.ScannerView
import java.io.FileNotFoundException
import utils.ContextUtils

/**
 * The scan page: the camera scanner with its torch and choose-image buttons, a native ad above it,
 * and a card asking for the camera permission while it is missing. A decoded code is saved as a
 * scanned code and opens the result screen.
 */
class ScannerScanFragment : AbstractHiltPageFragment() {

    var binding: ScannerScreenBinding? = null
    val viewModel: ScannerViewModel by viewModels()
    val handler = Handler(Looper.getMainLooper())

    /** Reloads the native ad; AdLoadListener schedules it 15 s after each load. */
    val refreshRunnable = Runnable {
        binding?.adView?.adListener = AdLoadListener(this)
        binding?.adView?.loadAd()
    }

    /** Runs once the interstitial in front of it is hidden or fails to show (AdDisplayListener). */
    var pendingAdAction: Runnable? = null

    val requestCameraPermission: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { updatePermissionState() }

    /** The picked image is decoded like a camera frame. */
    val registerGalleryForActivityResult: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            result.data?.data?.let { decodeImage(it) }
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<ScannerScreenBinding>(
            inflater, R.layout.qr_fragment_scanner_scan, container, false
        )
        binding.lifecycleOwner = viewLifecycleOwner
        val scanner = binding.barcodeScanner

        // The scanner branch of the merged app.hidden2.MultiActionClickListener (action 1), moved here.
        scanner.torchButton.setOnClickListener { v ->
            // Needs a non-null view.
            ViewExt.performHapticTick(v!!)
            onButtonClicked()
        }
        // The gallery branch of the merged com.applovin.impl.a.a.b.a.BackClickListener (kind 2), moved here.
        scanner.chooseButton.setOnClickListener { view ->
            // Throws if the fragment has no view when clicked.
            view!!.performHapticTick()
            // The picker accepts any image MIME type.
            val pickPhoto = Intent(Intent.ACTION_GET_CONTENT).apply { type = "image/*" }
            registerGalleryForActivityResult.launch(pickPhoto)
        }
        scanner.setTorchListener(object : DecoratedBarcodeView.TorchListener {
            override fun onTorchOn() = showTorch(scanner, true)
            override fun onTorchOff() = showTorch(scanner, false)
        })
        scanner.barcodeView.addStateListener(CameraErrorListener(this))
        binding.permissionButton.setOnClickListener {
            requestCameraPermission.launch(Manifest.permission.CAMERA)
        }

        binding.adView.adListener = AdLoadListener(this)

        this.binding = binding
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        updatePermissionState()
    }

    override fun onPause() {
        binding?.barcodeScanner?.pause()
        super.onPause()
    }

    override fun onDestroyView() {
        handler.removeCallbacks(refreshRunnable)
        binding = null
        super.onDestroyView()
    }

    /** Scans with the camera while the permission is granted; otherwise shows the permission card. */
    fun updatePermissionState() {
        val binding = binding ?: return
        val granted = ContextCompat.checkSelfPermission(
            requireContext(), Manifest.permission.CAMERA
        ) == PackageManager.PERMISSION_GRANTED
        binding.permissionCard.isVisible = !granted
        if (granted && isResumed) {
            binding.barcodeScanner.decodeSingle(BarcodeCallback { onBarcodeScanned(it.result) })
            binding.barcodeScanner.resume()
        }
    }

    /** The torch button: switches the camera's torch on or off. */
    fun onButtonClicked() {
        val scanner = binding?.barcodeScanner ?: return
        if (scanner.torchEnabled) scanner.setTorchOff() else scanner.setTorchOn()
    }

    fun showTorch(scanner: ScannerView, on: Boolean) {
        scanner.torchEnabled = on
        scanner.torchIcon.setImageResource(if (on) R.drawable.qr_ic_torch_on else R.drawable.qr_ic_torch_off)
    }

    /** Shown by AdLoadListener when no native ad loads: the ad card stays hidden. */
    fun showPremiumBanner() {
        binding?.adViewContainer?.isVisible = false
    }

    fun decodeImage(uri: Uri) {
        val bitmap = try {
            requireContext().contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
        } catch (e: FileNotFoundException) {
            null
        } catch (e: SecurityException) {
            null
        }
        val result = bitmap?.let {
            try {
                ScannerView.decodeBitmap(it)
            } catch (e: NotFoundException) {
                null
            }
        }
        if (result == null) {
            ContextUtils.showToast(requireContext(), R.string.qr_scan_not_found)
        } else {
            onBarcodeScanned(result)
        }
    }

    /** Saves the decoded code as a scanned code (source 1) and opens its result screen. */
    fun onBarcodeScanned(result: Result) {
        val barcode = Barcode(result.text, result.barcodeFormat.name)
        getAnalytics(requireContext()).logEvent("barcode_scanned", FormatEventLogger(barcode))
        val entity = BarcodeEntity(1, barcode.type, barcode.contents, barcode.formatName, Color.BLACK, Color.WHITE)
        liveData(block = SaveBarcodeEmitter(viewModel, entity))
            .observeOnce(viewLifecycleOwner) { rowId -> if (rowId != null) OpenResultRunnable(this, rowId).run() }
    }

    /** The camera could not be opened: says so, and OK closes the screen. */
    class CameraErrorListener(private val fragment: ScannerScanFragment) : CameraPreview.StateListener {
        override fun previewSized() = Unit
        override fun previewStarted() = Unit
        override fun previewStopped() = Unit
        override fun cameraClosed() = Unit
        override fun cameraError(error: Exception) {
            if (!fragment.isAdded) return
            MaterialAlertDialogBuilder(fragment.requireActivity())
                .setTitle(R.string.qr_camera_error_title)
                .setMessage(R.string.qr_camera_error_message)
                .setPositiveButton(android.R.string.ok, FinishOnClickListener(fragment))
                .setCancelable(false)
                .show()
        }
    }
}
