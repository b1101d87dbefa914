package image

import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.exifinterface.media.ExifInterface
import crop.ImageSource
import decoder.DecodedImage
import java.io.InputStream
import kotlin.math.max

/**
 * A loaded image decoded from a Source. The source's preview is reused when it has one; otherwise
 * it is decoded here with the given buffer as temporary storage.
 */
class BitmapResult(val context: Context, val source: Source?, buffer: ByteArray?) : ImageSource.Result {

    val decoded: DecodedImage? = source?.let { it.decoded ?: it.decode(buffer) }

    /**
     * An image to decode: its size, its EXIF rotation and a preview bitmap no larger than
     * PREVIEW_SIZE on its long side.
     */
    abstract class Source(val context: Context) {
        /** 0 before loading, 1 when the image could not be read, 2 once loaded. */
        @Volatile
        var state = 0
        /** Size in pixels, before rotation. */
        var width = 0
        var height = 0
        /** Clockwise rotation in degrees. */
        var rotation = 0
        var decoded: DecodedImage? = null

        abstract fun openStream(): InputStream?

        /**
         * Loads the image on the calling thread, then hands the result to onReady.
         */
        fun whenReady(onReady: (ImageSource.Result) -> Unit) {
            state = if (decode(null) != null) 2 else 1
            if (state == 2) onReady(BitmapResult(context, this, null))
        }

        fun decode(buffer: ByteArray?): DecodedImage? {
            val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            openStream()?.use { BitmapFactory.decodeStream(it, null, bounds) }
            if (bounds.outWidth <= 0 || bounds.outHeight <= 0) return null
            width = bounds.outWidth
            height = bounds.outHeight
            rotation = openStream()?.use { ExifInterface(it).rotationDegrees } ?: 0
            var sampleSize = 1
            while (max(width, height) / sampleSize > PREVIEW_SIZE) sampleSize *= 2
            val options = BitmapFactory.Options().apply {
                inSampleSize = sampleSize
                // Mutable, so the bitmap can be reused once the preview lets go of it.
                inMutable = true
                inTempStorage = buffer
            }
            val bitmap = openStream()?.use { BitmapFactory.decodeStream(it, null, options) } ?: return null
            return DecodedImage(bitmap).also { decoded = it }
        }
    }

    /** An image read through the content resolver. */
    class UriSource(context: Context, val uri: Uri) : Source(context) {
        override fun openStream(): InputStream? = context.contentResolver.openInputStream(uri)
    }

    companion object {
        const val PREVIEW_SIZE = 2048
    }
}
