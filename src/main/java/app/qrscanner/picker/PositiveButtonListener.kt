/*
 * Adapts a TimePickerLambda to the date picker's positive-button listener and passes the selected
 * epoch-millisecond value straight through, null included.
 */
package app.qrscanner.picker

import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener

class PositiveButtonListener(callback: TimePickerLambda) : MaterialPickerOnPositiveButtonClickListener<Long> {
    private val callback: (Long?) -> Unit = callback

    override fun onPositiveButtonClick(selection: Long?) {
        callback(selection)
    }
}
