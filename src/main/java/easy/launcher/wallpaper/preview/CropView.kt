package easy.launcher.wallpaper.preview

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Matrix
import android.graphics.Point
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatImageView
import image.BitmapResult
import kotlin.math.max
import kotlin.math.min

/**
 * Shows a picked photo filling the view, to be dragged into place; crop is the part of the image
 * that is visible, in pixels of the rotated image.
 */
class CropView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs) {

    /** Size of the image in pixels, before rotation. */
    var sourceDimensions = Point()
    /** Clockwise rotation of the image, in degrees. */
    var imageRotation = 0

    // Centre of the visible part, in rotated image pixels.
    private var centerX = 0f
    private var centerY = 0f
    private var lastX = 0f
    private var lastY = 0f
    private var touchEnabled = true

    val surfaceView = EventQueue()

    /** Lets go of the shown image. */
    val releaseRunnable = Runnable { setImageDrawable(null) }

    init {
        scaleType = ScaleType.MATRIX
    }

    private val rotatedWidth: Int
        get() = if (imageRotation % 180 == 0) sourceDimensions.x else sourceDimensions.y
    private val rotatedHeight: Int
        get() = if (imageRotation % 180 == 0) sourceDimensions.y else sourceDimensions.x

    /** View pixels per image pixel; the image covers the whole view. */
    private val scale: Float
        get() = if (rotatedWidth == 0 || rotatedHeight == 0) 1f
        else max(width / rotatedWidth.toFloat(), height / rotatedHeight.toFloat())

    val crop: RectF
        get() {
            val halfWidth = width / scale / 2
            val halfHeight = height / scale / 2
            return RectF(centerX - halfWidth, centerY - halfHeight, centerX + halfWidth, centerY + halfHeight)
        }

    /** Shows the source's decoded image, centred. */
    fun setTileSource(source: BitmapResult.Source) {
        sourceDimensions = Point(source.width, source.height)
        imageRotation = source.rotation
        setImageBitmap(source.decoded?.bitmap)
        resetPosition()
    }

    /** Whether the image can be dragged. */
    fun setTouchEnabled(enabled: Boolean) {
        touchEnabled = enabled
    }

    /** Centres the image again. */
    fun resetPosition() {
        centerX = rotatedWidth / 2f
        centerY = rotatedHeight / 2f
        updateImageMatrix()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updateImageMatrix()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!touchEnabled) return super.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> Unit
            MotionEvent.ACTION_MOVE -> {
                centerX += (lastX - event.x) / scale
                centerY += (lastY - event.y) / scale
                updateImageMatrix()
            }
            else -> return super.onTouchEvent(event)
        }
        lastX = event.x
        lastY = event.y
        return true
    }

    private fun updateImageMatrix() {
        val image = drawable ?: return
        if (width == 0 || height == 0 || rotatedWidth == 0 || rotatedHeight == 0 || image.intrinsicWidth <= 0) return
        // The visible part stays inside the image.
        val halfWidth = width / scale / 2
        val halfHeight = height / scale / 2
        centerX = centerX.coerceIn(min(halfWidth, rotatedWidth / 2f), max(rotatedWidth - halfWidth, rotatedWidth / 2f))
        centerY = centerY.coerceIn(min(halfHeight, rotatedHeight / 2f), max(rotatedHeight - halfHeight, rotatedHeight / 2f))
        // Shown bitmap -> rotated full-size image -> view.
        val matrix = Matrix()
        matrix.setScale(sourceDimensions.x / image.intrinsicWidth.toFloat(), sourceDimensions.y / image.intrinsicHeight.toFloat())
        matrix.postRotate(imageRotation.toFloat())
        val rotated = RectF(0f, 0f, sourceDimensions.x.toFloat(), sourceDimensions.y.toFloat())
        Matrix().apply { setRotate(imageRotation.toFloat()) }.mapRect(rotated)
        matrix.postTranslate(-rotated.left + halfWidth - centerX, -rotated.top + halfHeight - centerY)
        matrix.postScale(scale, scale)
        imageMatrix = matrix
    }

    /** Runs work for the view after what the UI thread has queued, or at once when detached. */
    inner class EventQueue {
        fun queueEvent(event: Runnable) {
            handler?.post(event) ?: event.run()
        }
    }
}
