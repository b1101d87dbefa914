/*
 * After a date is confirmed, opens a clock-style time picker. Its OK button, through
 * PickerClickListener type 0, merges the chosen time into a UTC calendar that holds that date and
 * writes the result to the layout.
 */
package app.qrscanner.picker

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.google.android.material.timepicker.MaterialTimePicker
import easy.launcher.qrscanner.view.ContentDateLayout
import java.util.Calendar
import java.util.TimeZone

class TimePickerLambda(private val layout: ContentDateLayout, private val context: Context) : (Long?) -> Unit {

    override fun invoke(selection: Long?) {
        val calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
        // Throws if the date picker reports no selection.
        calendar.timeInMillis = selection!!

        // The context must be a FragmentActivity, because the picker is shown through its support
        // fragment manager.
        MaterialTimePicker.Builder().setInputMode(MaterialTimePicker.INPUT_MODE_CLOCK).setNegativeButtonText(android.R.string.cancel).setPositiveButtonText(android.R.string.ok).build().also { it.addOnPositiveButtonClickListener(PickerClickListener(calendar, it, 0, layout)) }.show((context as FragmentActivity).supportFragmentManager, "time_picker")
    }
}
