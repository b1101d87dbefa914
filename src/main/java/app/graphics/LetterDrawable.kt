package app.graphics

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RectShape
import android.graphics.drawable.shapes.Shape

/**
 * A shape filled with [Builder.color] with [Builder.text] drawn centred on it, as the all-apps
 * section letters show. A size of -1 leaves the drawable to take its bounds from the view.
 */
class LetterDrawable(builder: Builder) : ShapeDrawable(builder.shape) {
    private val text = builder.text
    private val width = builder.width
    private val height = builder.height
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = builder.textColor
        textAlign = Paint.Align.CENTER
        typeface = if (builder.bold) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
    }

    init {
        paint.color = builder.color
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        val r = bounds
        // Half the shorter side, so one or two letters fit.
        textPaint.textSize = minOf(r.width(), r.height()) / 2f
        val baseline = r.exactCenterY() - (textPaint.descent() + textPaint.ascent()) / 2f
        canvas.drawText(text, r.exactCenterX(), baseline, textPaint)
    }

    override fun getIntrinsicWidth() = width

    override fun getIntrinsicHeight() = height

    class Builder {
        var width = -1
        var height = -1
        var textColor = 0
        var bold = false
        var shape: Shape = RectShape()
        var color = 0
        var text = ""
    }
}
