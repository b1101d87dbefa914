/*
 * Click listener chosen by action code. 0 appends the digit 7 to a keypad. 1 clears the search
 * input. Any other code starts an AsyncTask with the argument 2.
 */
package app.hidden2

import android.os.AsyncTask
import android.view.View
import app.databinding.NumericKeypadBinding
import app.databinding.SearchSuggestionsBinding

class SearchClickListener(
    private val target: Any,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                target as NumericKeypadBinding
                target.inputField.append("7")
            }
            1 -> {
                target as SearchSuggestionsBinding
                target.searchInput.setText(null)
            }
            else -> {
                target as AsyncTask<Int, Any, Any>
                // An AsyncTask can be executed only once, so it is started only while still
                // PENDING. Clicks after that do nothing.
                if (target.status == AsyncTask.Status.PENDING) {
                    target.execute(2)
                }
            }
        }
    }
}
