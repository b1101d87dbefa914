package hotseat.actions

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri

/** The dialog's store button when no app of a hot seat [category] is installed: searches the store for one. */
class MarketSearchClickListener(private val category: String, private val context: Context) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        runCatching {
            context.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=" + Uri.encode(category)))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }
    }
}
