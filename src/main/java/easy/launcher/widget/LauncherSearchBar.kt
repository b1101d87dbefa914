/*
 * Search card that inflates the launcher_search_bar layout through a binding and exposes the
 * binding's searchVoice image view to callers.
 */
package easy.launcher.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import app.databinding.SingleImageBinding
import easy.launcher.R
import app.workspace.ui.BindingCardView

class LauncherSearchBar(context: Context, attrs: AttributeSet?) : BindingCardView<SingleImageBinding>(context, attrs, R.attr.workspaceSearchCardViewStyle) {

    override val layoutId: Int = R.layout.launcher_search_bar

    val searchVoice: ImageView get() = binding.searchVoice
}
