/*
 * Keypad click listener that appends the digit 2 to the input field, whatever view was clicked.
 */
package app.hidden2

import android.view.View
import app.databinding.NumericKeypadBinding

class DigitClickListener(private val binding: NumericKeypadBinding) : View.OnClickListener {

    override fun onClick(v: View?) {
        binding.inputField.append("2")
    }
}
