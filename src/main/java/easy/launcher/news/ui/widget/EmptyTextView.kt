/*
 * Shows text for an empty state, styled as Subtitle1 in the theme's on-background colour, with an
 * optional icon above it taken from the icon attribute.
 */
package easy.launcher.news.ui.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.widget.TextViewCompat
import coroutines.dpToPx
import easy.launcher.news.R
import app.activity2.colorOnBackground

class EmptyTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {

    init {

        TextViewCompat.setTextAppearance(this, R.style.TextAppearance_MaterialComponents_Subtitle1)
        setTextColor(context.colorOnBackground)

        compoundDrawablePadding = 4.dpToPx

        val a = context.obtainStyledAttributes(attrs, R.styleable.EmptyTextView)
        setIcon(a.getDrawable(R.styleable.EmptyTextView_icon))
        a.recycle()
    }

    /**
     * The tint and the 24dp square bounds are applied to the passed instance itself. Bounds are
     * needed because the relative setter does not size drawables. A null value removes the top
     * drawable.
     */
    fun setIcon(d: Drawable?) {

        val drawable = d?.apply {
            val color = context.colorOnBackground
            DrawableCompat.setTint(this, color)
            setBounds(0, 0, 24.dpToPx, 24.dpToPx)
        }
        TextViewCompat.setCompoundDrawablesRelative(
            this,
            null, drawable, null, null
        )
    }
}
