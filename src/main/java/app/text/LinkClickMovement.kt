/*
 * Routes a tap on a link to a callback and passes every other touch to the standard link movement.
 */
package app.text

import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.MotionEvent
import android.widget.TextView

/**
 * Link movement that hands the URL of a tapped link to [onLinkClick] instead of letting the span
 * open it.
 */
class LinkClickMovement(private val onLinkClick: (String) -> Unit) : LinkMovementMethod() {
    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        // Only the finger-up event is checked; down and move events go to the superclass.
        if (event.action == MotionEvent.ACTION_UP) {
            // Moves the touch point into text coordinates by taking off the padding and adding the
            // scroll.
            val x = event.x.toInt() - widget.totalPaddingLeft + widget.scrollX
            val y = event.y.toInt() - widget.totalPaddingTop + widget.scrollY
            val layout = widget.layout
            val offset = layout.getOffsetForHorizontal(layout.getLineForVertical(y), x.toFloat())
            // The first URLSpan at the tapped character wins; with no span, the touch falls
            // through to the superclass.
            buffer.getSpans(offset, offset, URLSpan::class.java).firstOrNull()?.let {
                onLinkClick(it.url)
                return true
            }
        }
        return super.onTouchEvent(widget, buffer, event)
    }
}
