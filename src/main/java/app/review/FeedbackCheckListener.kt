/*
 * Copies each check box change into the sheet's checked field, which the negative button passes
 * on.
 */
package app.review

import android.widget.CompoundButton

class FeedbackCheckListener(private val fragment: FeedbackSheetFragment) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(button: CompoundButton?, isChecked: Boolean) {
        fragment.checked = isChecked
    }
}
