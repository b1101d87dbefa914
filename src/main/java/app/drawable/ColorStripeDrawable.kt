/*
 * Paints equal-width vertical stripes, one per entry of colors, each spanning the full bounds
 * height. draw reuses one anti-aliased fill Paint and recolors it before each rectangle.
 */
package app.drawable

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import kotlin.math.max

class ColorStripeDrawable(context: Context, val colors: IntArray) : Drawable() {

    val paint: Paint = Paint()

    init {
        paint.isAntiAlias = true
        paint.style = Paint.Style.FILL
    }

    override fun draw(canvas: Canvas) {
        val width = bounds.width()
        val height = bounds.height()
        val max = max(width, height).toFloat()

        // The larger side is divided by the count, not always the width. With bounds 300x100 and
        // three colors each stripe is 100 wide. With 100x300 the three stripes cover x from 0 to
        // 300.
        val stripeWidth = max / colors.size

        for (i in colors.indices) {
            paint.color = colors[i]
            canvas.drawRect(i * stripeWidth, 0f, (i + 1) * stripeWidth, height.toFloat(), paint)
        }
    }

    override fun setAlpha(alpha: Int) {
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
    }

    override fun getOpacity(): Int {
        return PixelFormat.OPAQUE
    }

}
