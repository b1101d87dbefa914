/*
 * Vertical labelled button inflated from a layout, with the label and button text read from XML
 * attributes and clicks routed to the listener field.
 */
package easy.launcher.qrscanner.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.button.MaterialButton
import easy.launcher.qrscanner.R

class ContentButtonLayout(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs) {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    var listener: View.OnClickListener? = null

    init {
        orientation = VERTICAL

        View.inflate(context, R.layout.qr_content_button, this)

        val label: TextView = findViewById(R.id.label)
        val button: MaterialButton = findViewById(R.id.button)
        // The listener is read at click time, so it may be set or replaced after inflation; while
        // it is null, clicks do nothing.
        button.setOnClickListener { view -> listener?.onClick(view) }

        context.obtainStyledAttributes(attrs, R.styleable.ContentButtonLayout).apply {
            label.text = getString(R.styleable.ContentButtonLayout_label)
            button.text = getString(R.styleable.ContentButtonLayout_android_text)
            recycle()
        }
    }

}
