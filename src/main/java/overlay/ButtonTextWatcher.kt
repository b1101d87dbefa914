package overlay

import android.text.Editable
import android.text.TextWatcher
import androidx.core.view.isVisible
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton

/** Shows the ad's call-to-action button only when the ad gives it a text. */
class ButtonTextWatcher(private val button: ExtendedFloatingActionButton) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        button.isVisible = !s.isNullOrBlank()
    }
}
