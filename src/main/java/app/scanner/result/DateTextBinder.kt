/*
 * Fills an event form from a barcode's event. Start and end are formatted in the default locale's
 * date-time style, and organizer, location and summary are shown as text, with missing ones shown
 * empty.
 */
package app.scanner.result

import app.binding2.EventFormBinding2
import app.share.model.Barcode
import java.text.DateFormat
import java.util.Date

class DateTextBinder(private val result: Barcode) : (EventFormBinding2) -> Unit {

    override fun invoke(binding: EventFormBinding2) {
        val format = DateFormat.getDateTimeInstance()
        val viewModel = result.event!!
        // Date reads start and end as epoch milliseconds.
        val fmtStart = format.format(Date(viewModel.start))
        binding.startDtText.setText(fmtStart)
        val fmtEnd = format.format(Date(viewModel.end))
        binding.endDtText.setText(fmtEnd)
        val organizer = viewModel.organizer.orEmpty()
        binding.organizerText.setText(organizer)
        val location = viewModel.location.orEmpty()
        binding.locationText.setText(location)
        val summary = viewModel.summary.orEmpty()
        binding.summaryText.setText(summary)
    }
}
