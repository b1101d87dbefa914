/*
 * Labelled date field that opens a date picker when tapped and shows the picked value as formatted
 * date and time. The picker starts on the current datetime and writes back through the private
 * setter, which is the only place datetime changes.
 */
package easy.launcher.qrscanner.view

import android.app.DatePickerDialog
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import easy.launcher.qrscanner.R
import java.text.DateFormat
import java.util.Calendar
import java.util.Date

class ContentDateLayout(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs) {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    private val input: EditText

    init {
        orientation = VERTICAL

        View.inflate(context, R.layout.qr_content_date, this)

        val label: TextView = findViewById(R.id.label)
        input = findViewById(R.id.input)

        context.obtainStyledAttributes(attrs, R.styleable.ContentDateLayout).apply {
            label.text = getString(R.styleable.ContentDateLayout_label)
            input.setOnClickListener {
                val calendar = Calendar.getInstance().apply { time = datetime }
                DatePickerDialog(
                    context,
                    { _, year, month, dayOfMonth ->
                        calendar.set(year, month, dayOfMonth)
                        datetime = calendar.time
                    },
                    calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH)
                ).show()
            }
            recycle()
        }
    }

    /**
     * The initializer bypasses the setter, so the input stays empty until the first pick.
     */
    var datetime: Date = Date()
        private set(value) {
            with(input) {
                text?.clear()
                text?.append(
                    DateFormat.getDateTimeInstance().format(value)
                )
            }
            field = value
        }

    var error: String? = null
        set(value) {
            input.error = value
            field = value
        }

}
