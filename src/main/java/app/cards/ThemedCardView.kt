package app.cards

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.view.ContextThemeWrapper
import app.databinding.ImageLabelBinding
import easy.launcher.R
import app.workspace.ui.BindingCardView

/**
 * Card view that inflates the quick_setting_tile layout into an ImageLabelBinding, built on a
 * context themed with Theme_Multi_Common.
 */
class ThemedCardView : BindingCardView<ImageLabelBinding> {

	constructor(context: Context) : this(context, null)
	/**
	 * The context is wrapped first so that materialCardViewStyle and the layout's attributes
	 * resolve against this theme, whatever theme the caller has.
	 */
	constructor(context: Context, attrs: AttributeSet?) : super(
		ContextThemeWrapper(context, R.style.Theme_Multi_Common), attrs, R.attr.materialCardViewStyle
	)

	override val layoutId get() = R.layout.quick_setting_tile

}
