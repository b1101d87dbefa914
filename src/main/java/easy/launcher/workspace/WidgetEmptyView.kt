/*
 * Inflates widget_empty into this frame through data binding and sets the tint colour and icon
 * from styled attributes.
 */
package easy.launcher.workspace

import android.content.Context
import android.view.LayoutInflater
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.databinding.IconValueBinding
import easy.launcher.R

class WidgetEmptyView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    /**
     * Lazy, but first read in init, so inflation happens during construction.
     */
    val binding: IconValueBinding by lazy {
        DataBindingUtil.inflate<IconValueBinding>(
            LayoutInflater.from(context), R.layout.widget_empty, this, true
        )
    }

    init {
        context.obtainStyledAttributes(attrs, R.styleable.WidgetEmptyView).use {
            // Indices 0 and 1 point into the WidgetEmptyView styleable array; an absent attribute
            // yields 0.
            binding.tintColor = it.getResourceId(0, 0)
            binding.iconRes = it.getResourceId(1, 0)
        }
    }
}
