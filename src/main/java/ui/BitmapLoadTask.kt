package ui

import android.app.WallpaperManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.os.AsyncTask
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import logging.Logger2

/**
 * Cuts the crop region (in rotated image pixels) out of the picked image, scales it to the output
 * size and sets it as wallpaper, off the UI thread. The callback gets whether that worked.
 */
open class BitmapLoadTask(
    private val streams: PreviewLoadListener,
    context: Context,
    private val crop: RectF,
    private val rotation: Int,
    private val outWidth: Int,
    private val outHeight: Int,
    private val onEnd: LoadCallback?
) : AsyncTask<Int, Void, Boolean>() {

    private val appContext = context.applicationContext

    interface LoadCallback {
        fun run(result: Boolean)
    }

    /** Starts the task for the given WallpaperManager flags (FLAG_SYSTEM, FLAG_LOCK or both). */
    fun setWallpaper(which: Int) {
        execute(which)
    }

    override fun doInBackground(vararg params: Int?): Boolean = try {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        streams.openStream()?.use { BitmapFactory.decodeStream(it, null, bounds) }
        // The largest power-of-two sample that still gives at least the output size.
        var sampleSize = 1
        while (crop.width() / (sampleSize * 2) >= outWidth && crop.height() / (sampleSize * 2) >= outHeight) sampleSize *= 2
        val options = BitmapFactory.Options().apply { inSampleSize = sampleSize }
        val bitmap = streams.openStream()?.use { BitmapFactory.decodeStream(it, null, options) }
            ?: throw IllegalStateException("cannot decode ${streams.uri}")
        // Decoded pixels -> rotated full-size pixels -> output pixels.
        val matrix = Matrix()
        matrix.setScale(bounds.outWidth / bitmap.width.toFloat(), bounds.outHeight / bitmap.height.toFloat())
        matrix.postRotate(rotation.toFloat())
        val rotated = RectF(0f, 0f, bounds.outWidth.toFloat(), bounds.outHeight.toFloat())
        Matrix().apply { setRotate(rotation.toFloat()) }.mapRect(rotated)
        matrix.postTranslate(-rotated.left - crop.left, -rotated.top - crop.top)
        matrix.postScale(outWidth / crop.width(), outHeight / crop.height())
        val output = Bitmap.createBitmap(outWidth, outHeight, Bitmap.Config.ARGB_8888)
        Canvas(output).drawBitmap(bitmap, matrix, Paint(Paint.FILTER_BITMAP_FLAG))
        val bytes = ByteArrayOutputStream().also { output.compress(Bitmap.CompressFormat.JPEG, 90, it) }.toByteArray()
        WallpaperManager.getInstance(appContext).setStream(ByteArrayInputStream(bytes), null, true, params[0] ?: WallpaperManager.FLAG_SYSTEM)
        true
    } catch (e: Exception) {
        Logger2.appLogger.e(e, "Failed to set wallpaper")
        false
    }

    override fun onPostExecute(result: Boolean) {
        onEnd?.run(result)
    }
}
