/*
 * When the chooser dialog is shown, hides the progress bar and fills the chooser's adapter with
 * one AppInfoItem per resolved activity, in the order the query returned them.
 */
package app.chooser

import android.content.DialogInterface
import android.content.pm.ResolveInfo
import android.view.View
import app.binding.common.ProgressRecyclerBindingBase

internal class ChooserShowListener(
    private val binding: ProgressRecyclerBindingBase,
    private val chooser: ActivityChooserDialog,
    private val infos: List<ResolveInfo>
) : DialogInterface.OnShowListener {

    override fun onShow(di: DialogInterface?) {
        binding.progressBar.visibility = View.GONE
        chooser.adapter.updateItems(
            infos.map {
                AppInfoItem(it)
            }
        )
    }
}
