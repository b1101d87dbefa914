/*
 * Labelled text input configured from XML attributes: input type, line count and maximum length
 * are each applied only when their attribute is present, and date-time input types also get an
 * InputTextWatcher. The accessors below read and write the label, text, hint, input type and error
 * of the inner views.
 */
package easy.launcher.qrscanner.view

import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import easy.launcher.qrscanner.R
import watcher.InputTextWatcher

class ContentInputLayout(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs) {

    private val label: TextView
    private val input: EditText

    init {
        orientation = VERTICAL

        View.inflate(context, R.layout.qr_content_input, this)

        label = findViewById(R.id.label)
        input = findViewById(R.id.input)

        context.obtainStyledAttributes(attrs, R.styleable.ContentInputLayout).apply {
            label.text = getString(R.styleable.ContentInputLayout_label)

            if (hasValue(R.styleable.ContentInputLayout_android_inputType)) {
                input.inputType =
                    getInt(R.styleable.ContentInputLayout_android_inputType, InputType.TYPE_NULL)
                // The test checks the class bits: a date input, 4 or 16 = 20, gives 20 and 4 = 4
                // and gets the watcher, while a number input, 2, gives 0. The watcher is added
                // only here, so a later setInputType neither adds nor removes it.
                if ((input.inputType and InputType.TYPE_CLASS_DATETIME) == InputType.TYPE_CLASS_DATETIME) {
                    input.addTextChangedListener(InputTextWatcher(input))
                }
            }

            if (hasValue(R.styleable.ContentInputLayout_android_lines)) {
                val lines = getInt(R.styleable.ContentInputLayout_android_lines, 1)
                input.setLines(lines)
                // One line centres the text vertically; more lines pin it to the top so it starts
                // on the first line.
                input.gravity =
                    if (lines == 1)
                        Gravity.START or Gravity.CENTER_VERTICAL
                    else Gravity.TOP or Gravity.START
            }

            if (hasValue(R.styleable.ContentInputLayout_android_maxLength)) {
                // This replaces any filters already on the input with the single length filter.
                input.filters = arrayOf<InputFilter>(
                    InputFilter.LengthFilter(
                        getInt(
                            R.styleable.ContentInputLayout_android_maxLength,
                            Int.MAX_VALUE
                        )
                    )
                )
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
        input.setText(text)
    }

    fun getHint(): String = input.hint.toString()

    fun setHint(hint: String) {
        input.hint = hint
    }

    fun getInputType(): Int = input.inputType

    fun setInputType(type: Int) {
        input.inputType = type
    }

    fun getError(): String = input.error.toString()

    fun setError(error: String?) {
        input.error = error
    }
}
