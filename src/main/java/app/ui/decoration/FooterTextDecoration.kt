/*
 * Draws one fixed text string near the bottom edge of a RecyclerView, centered horizontally, in a
 * half-transparent secondary text color, whenever the adapter has at least one item. The text is
 * measured once at construction, and that size is used both to reserve space below items and to
 * place the text in onDraw.
 */
package app.ui.decoration

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import androidx.core.content.res.use
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.RecyclerView
import coroutines.dp
import coroutines.isGreaterThan

class FooterTextDecoration(context: Context, private val text: String) : RecyclerView.ItemDecoration() {
    private val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        // Alpha 127 is roughly half opacity; if the theme has no textColorSecondary, the base
        // color is transparent.
        color = ColorUtils.setAlphaComponent(
            context.obtainStyledAttributes(intArrayOf(android.R.attr.textColorSecondary))
                .use { it.getColor(0, Color.TRANSPARENT) },
            127
        )
        // 18sp is converted with the system display metrics and truncated to whole pixels.
        textSize = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP,
            18.toFloat(),
            Resources.getSystem().displayMetrics
        ).toInt().toFloat()
        isFakeBoldText = true
    }
    private val bounds: Rect = Rect()
        .apply { paint.getTextBounds(text, 0, text.length, this) }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // getItemOffsets is called for each child view, so every item gets this bottom inset, not
        // only the last.
        if (parent.adapter?.itemCount.isGreaterThan(0)) {
            outRect.bottom = bounds.height() + 24.dp
        }
    }

    override fun onDraw(
        canvas: Canvas,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        if (parent.adapter?.itemCount.isGreaterThan(0)) {
            val x = (parent.width - bounds.width()) / 2f
            // drawText takes y as the baseline, so the baseline sits one text height above the
            // parent's bottom edge.
            val y = parent.height.toFloat() - bounds.height()
            canvas.drawText(text as CharSequence, 0, text.length, x, y, paint)
        }
    }
}
