/*
 * Builds calendar event text (a VEVENT block) from a form. The binding is created lazily on first
 * access and then reused, so the view returned by the base class's onCreateView and the fields
 * read in buildContent are the same objects. buildContent runs every check, setting or clearing
 * each field's error, and returns null if any failed. Otherwise it formats both dates in UTC and
 * joins the fields line by line between BEGIN:VEVENT and END:VEVENT.
 */
package app.qrcreate

import android.view.LayoutInflater
import app.binding2.EventFormBinding
import app.format.DateFormatter
import java.util.Date
import java.util.TimeZone

public class CalendarEventFragment : BaseBindingFragment<EventFormBinding>() {
    public val bindingDelegate: Lazy<EventFormBinding> = lazy {
        val layoutInflater: LayoutInflater = this.getLayoutInflater()
        EventFormBinding.inflate(layoutInflater)
    }

    public override fun getBinding(): EventFormBinding {
        return this.bindingDelegate.value
    }


    public override fun buildContent(): String? {
        // Checks never stop early, so every invalid field shows its error in the same pass, and a
        // passing check clears an error left by an earlier call.
        var hasError: Boolean = false
        if (this.getBinding().startDateLayout.datetime.before(Date())) {
            this.getBinding().startDateLayout.error = "Start date must be in the future"
            hasError = true
        } else {
            this.getBinding().startDateLayout.error = null
        }

        // before is strict, so an end equal to the start is accepted.
        if (this.getBinding().endDateLayout.datetime
                .before(this.getBinding().startDateLayout.datetime)
        ) {
            this.getBinding().endDateLayout.error = "End date must be after start date"
            hasError = true
        } else {
            this.getBinding().endDateLayout.error = null
        }

        if (this.getBinding().organizerLayout.getText().isBlank()) {
            this.getBinding().organizerLayout.setError("Organizer is required")
            hasError = true
        } else {
            this.getBinding().organizerLayout.setError(null)
        }

        if (this.getBinding().locationLayout.getText().isBlank()) {
            this.getBinding().locationLayout.setError("Location is required")
            hasError = true
        } else {
            this.getBinding().locationLayout.setError(null)
        }

        if (this.getBinding().summaryLayout.getText().isBlank()) {
            this.getBinding().summaryLayout.setError("Summary is required")
            hasError = true
        } else {
            this.getBinding().summaryLayout.setError(null)
        }

        if (hasError) {
            return null
        } else {
            // The pattern writes a literal Z, so both dates are formatted in the UTC zone to make
            // the written digits agree with that suffix.
            val timeZone = TimeZone.getTimeZone("UTC")
            return "BEGIN:VEVENT\nDTSTART:" + DateFormatter.formatDate(
                this.getBinding().startDateLayout.datetime,
                "yyyyMMdd'T'HHmmss'Z'",
                timeZone,
            ) + "\nDTEND:" + DateFormatter.formatDate(
                this.getBinding().endDateLayout.datetime,
                "yyyyMMdd'T'HHmmss'Z'",
                timeZone,
            ) + "\nORGANIZER:" + this.getBinding().organizerLayout.getText() + "\nLOCATION:" + this.getBinding().locationLayout.getText() + "\nSUMMARY:" + this.getBinding().summaryLayout.getText() + "\nEND:VEVENT"
        }
    }
}
