/*
 * Read-only labelled text: a label and a text view filled from XML, with an optional line count
 * and getters and setters for both strings.
 */
package easy.launcher.qrscanner.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import easy.launcher.qrscanner.R

class ContentTextLayout(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs) {

    private val label: TextView
    private val input: TextView

    init {
        orientation = VERTICAL

        View.inflate(context, R.layout.qr_content_text, this)

        label = findViewById(R.id.label)
        input = findViewById(R.id.input)

        context.obtainStyledAttributes(attrs, R.styleable.ContentTextLayout).apply {
            label.text = getString(R.styleable.ContentTextLayout_label)

            if (hasValue(R.styleable.ContentTextLayout_android_lines)) {
                // The fallback 0 is never used because hasValue was checked. One line centres the
                // text vertically; any other count, including 0, pins it to the top start.
                val lines = getInt(R.styleable.ContentTextLayout_android_lines, 0)
                input.setLines(lines)
                input.gravity =
                    if (lines == 1)
                        Gravity.START or Gravity.CENTER_VERTICAL
                    else Gravity.TOP or Gravity.START
            }

            recycle()
        }
    }

    fun getLabel(): String = label.text.toString()

    fun setLabel(label: String) {
        this.label.text = label
    }

    fun getText(): String = input.text.toString()

    fun setText(text: String) {
        input.text = text
    }
}
