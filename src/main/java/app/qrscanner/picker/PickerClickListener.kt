/*
 * Click listener whose type code decides what its three untyped constructor values are and what a
 * click does. Code 0 treats them as a calendar, a time picker and a date layout, and writes the
 * picked hour and minute into the layout. Any other code forwards a view, a plan, a fragment and
 * the clicked view to a static method on the fragment class.
 */
package app.qrscanner.picker

import android.view.View
import com.google.android.material.timepicker.MaterialTimePicker
import easy.launcher.qrscanner.view.ContentDateLayout
import io.purchasely.models.PLYPlan
import io.purchasely.views.subscriptions.PLYSubscriptionDetailFragment
import java.util.Calendar
import java.util.TimeZone

class PickerClickListener(private val first: Any?, private val second: Any?, private val type: Int, private val third: Any?) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The casts throw ClassCastException if the values do not match the chosen type code.
        when (type) {
            0 -> {
                val calendar = first as Calendar
                val picker = second as MaterialTimePicker
                val content = third as ContentDateLayout

                // Changing the zone keeps the same instant, so the hour and minute set next are
                // read in the device's local time.
                calendar.timeZone = TimeZone.getDefault()
                calendar.set(Calendar.HOUR_OF_DAY, picker.hour)
                calendar.set(Calendar.MINUTE, picker.minute)

                content.datetime = calendar.time

                // Clears any earlier validation error and shows the Date.toString() text of the
                // chosen moment.
                content.input.also {
                    it.error = null
                    it.text = calendar.time.toString()
                }
            }
            else -> {
                val view = first as View
                val plan = second as PLYPlan
                val t = third as PLYSubscriptionDetailFragment

                PLYSubscriptionDetailFragment.d0(view, plan, t, v)
            }
        }
    }
}
