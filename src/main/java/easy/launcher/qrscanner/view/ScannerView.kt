/*
 * Extends a decorated ZXing barcode view with torch and choose buttons looked up after inflation,
 * reports each touch to DetectTouchUtils before normal dispatch, and offers a static helper that
 * decodes a barcode from a still Bitmap. The view fields can only be used once inflation has
 * finished.
 */
package easy.launcher.qrscanner.view

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import com.google.zxing.BinaryBitmap
import com.google.zxing.NotFoundException
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.Result
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.MultiFormatReader
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import com.safedk.android.analytics.brandsafety.DetectTouchUtils
import easy.launcher.qrscanner.R

class ScannerView @JvmOverloads constructor(context: Context, attrs: AttributeSet) : DecoratedBarcodeView(context, attrs) {

    var torchEnabled = false
    /**
     * Set in onFinishInflate; reading this or the other lateinit views earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var torchButton: View
    lateinit var torchIcon: ImageView
    lateinit var chooseButton: View

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (true) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        } else {
            setMeasuredDimension(0, 0)
        }
    }

    override fun onFinishInflate() {

        super.onFinishInflate()

        torchButton = findViewById(R.id.torch_button)
        torchIcon = findViewById(R.id.torch_button_icon)
        chooseButton = findViewById(R.id.choose_button)
        val chooseButtonIcon: ImageView = findViewById(R.id.choose_button_icon)

    }

    override fun dispatchTouchEvent(me: MotionEvent): Boolean {

        // Runs before the normal dispatch, and the dispatch result is returned unchanged.
        DetectTouchUtils.viewOnTouch("com.journeyapps.barcodescanner", this, me)

        return super.dispatchTouchEvent(me)
    }

    companion object {

        @Throws(NotFoundException::class)
        fun decodeBitmap(bitmap: Bitmap): Result {
            val width = bitmap.width
            val height = bitmap.height
            // One ARGB int per pixel, row-major with a stride equal to the width; for example,
            // 640x480 gives 307200 entries.
            val pixels = IntArray(bitmap.width * bitmap.height)
            bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)

            val source = RGBLuminanceSource(width, height, pixels)
            val binaryBitmap = BinaryBitmap(HybridBinarizer(source))
            val reader = MultiFormatReader()

            // MultiFormatReader tries each format it supports, and if none matches it throws
            // NotFoundException instead of returning null.
            return reader.decode(binaryBitmap)
        }
    }

}
