package watcher

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/**
 * Clears the error shown on an input as soon as its text is edited.
 */
class InputTextWatcher(private val input: EditText) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        input.error = null
    }
}
