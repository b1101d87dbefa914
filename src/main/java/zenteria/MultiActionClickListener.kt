/*
 * Shared click listener that picks its behaviour from an integer action code and casts arg and
 * host to the types that action needs. A mismatched pair throws ClassCastException on click.
 */
package zenteria

import android.content.Intent
import android.view.View
import app.barcode.BarcodeEntity
import prefs.PreferencesProvider
import app.scanner.fragment.RecentsItemListener
import app.search2.SearchAdapter
import com.android.inputmethod.latin.databinding.ActivityZenteRiaBinding
import easy.launcher.ime.promo.ImePromoActivity
import easy.launcher.news.ui.EetNewsSearchActivity
import easy.launcher.qrscanner.fragment.main.ScannerRecentsController
import search.feed.SearchSuggestionRow

class MultiActionClickListener(
	private val action: Int,
	private val arg: Any,
	private val host: Any
) : View.OnClickListener {

	override fun onClick(v: View) {
		when (action) {
			0 -> {
				val binding = arg as ActivityZenteRiaBinding
				val activity = host as ImePromoActivity

				with(activity) {
					// The switch is toggled first, so the value saved below is the new state. For
					// example, unchecked becomes checked and true is stored.
					binding.showVoiceKeyOption.isChecked = !binding.showVoiceKeyOption.isChecked
					PreferencesProvider.getInstance(activity)
						.editor
						.putBoolean("pref_voice_input_key", binding.showVoiceKeyOption.isChecked)
						.apply()
				}
			}

			1 -> {
				val query = arg as String
				val activity = host as EetNewsSearchActivity

				with(activity) {
					// setPackage limits the web-search intent to this app's own package, so only a
					// handler inside the app can receive it.
					startActivity(Intent(Intent.ACTION_WEB_SEARCH)
						.putExtra("query", query)
						.setPackage(activity.packageName))
				}
			}

			2 -> {
				val listener = arg as RecentsItemListener
				val record = host as BarcodeEntity

				// Action 2 hands the clicked record and view to the recents controller together
				// with the listener.
				ScannerRecentsController.onRecordClicked(listener, record, v)
			}

			else -> {
				// Every action code other than 0, 1 or 2 lands here and forwards the row to the
				// adapter listener's onItemLongClick.
				val adapter = arg as SearchAdapter
				val row = host as SearchSuggestionRow

				adapter.listener.onItemLongClick(row)
			}
		}
	}
}
