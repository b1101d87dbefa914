/*
 * A settings row view that inflates its own layout and fills the icon and label from the first two
 * styleable attributes. Its setters then update a small badge and a value text shown in
 * parentheses.
 */
package easy.launcher.settings.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import easy.launcher.R

class HotseatShortcutView(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs) {

    private val valueView: TextView
    private val badgeView: ImageView

    init {
        inflate(context, R.layout.hotseat_shortcut_view, this)
        val array = context.obtainStyledAttributes(attrs, R.styleable.HotseatShortcutView)
        findViewById<ImageView>(R.id.icon)?.setImageDrawable(array.getDrawable(0))
        findViewById<TextView>(R.id.label)?.text = array.getText(1)
        array.recycle()
        badgeView = findViewById(R.id.badge)
        valueView = findViewById<View>(R.id.value) as TextView
    }

    /**
     * A null icon hides the badge with GONE, so it takes no space; any drawable shows it.
     */
    fun setBadgeIcon(icon: Drawable?) {
        badgeView.setImageDrawable(icon)
        badgeView.visibility = if (icon != null) View.VISIBLE else View.GONE
    }

    fun setValueText(text: CharSequence?) {
        // Null text falls back to the not_set string, and any text is wrapped, so "5" is shown as
        // "(5)".
        val actual = text ?: context.getString(R.string.not_set)
        valueView.text = "($actual)"
    }

}
