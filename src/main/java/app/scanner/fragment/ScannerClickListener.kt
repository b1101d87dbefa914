/*
 * One click listener shared by unrelated screens. It picks its behaviour from an integer action
 * code and casts the untyped arg and host to the types that action expects.
 */
package app.scanner.fragment

import android.view.View
import app.search2.SearchAdapter
import com.ralvolia.api.launcher.model.potd.PhotoOfTheDay
import easy.launcher.qrscanner.fragment.main.ScannerCreateController
import easy.launcher.workspace.NegativeOneController
import search.feed.SearchSuggestionRow
import app.workspace.ui.WorkspaceCallbacks

class ScannerClickListener(
	private val action: Int,
	private val arg: Any,
	private val host: Any
) : View.OnClickListener {

	override fun onClick(v: View) {
		when (action) {
			// Action 0 requires a BarcodeOptionListener and a BarcodeTypeOption; any other pair
			// throws ClassCastException on click.
			0 -> {
				val listener = arg as BarcodeOptionListener
				val option = host as BarcodeTypeOption

				ScannerCreateController.onOptionClicked(listener, option, v)
			}

			1 -> {
				val adapter = arg as SearchAdapter
				val row = host as SearchSuggestionRow

				// Action 1 also requires the row to be a RecentSearchRow, or the second cast
				// throws.
				adapter.listener.onRecentClick(row as SearchSuggestionRow.RecentSearchRow)
			}

			else -> {
				val callbacks = arg as WorkspaceCallbacks
				val photo = host as PhotoOfTheDay

				NegativeOneController.bindPotdPhotoClick(callbacks, photo, v)
			}
		}
	}
}
