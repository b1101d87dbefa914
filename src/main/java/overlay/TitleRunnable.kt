package overlay

import android.widget.TextView

/** Selects the title so that a label too long for the button scrolls (marquee). */
class TitleRunnable(private val textView: TextView) : Runnable {
    override fun run() {
        textView.isSelected = true
    }
}
