/*
 * Epoxy model for a text-only card. In bind, the button text is set from a string resource and the
 * card's click listener is attached. The holder finds the card root as a CardView and the button
 * as a TextView.
 */
package app.cards

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.cardview.widget.CardView
import app.viewbinding.ItemHolder
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.facebook.R

@SuppressLint("NonConstantResourceId")
abstract class TextCardModel : EpoxyModelWithHolder<TextCardModel.TextCardHolder>() {

	/**
	 * Must be set to a real string resource before bind, because 0 is not a valid resource id and
	 * setText would throw.
	 */
	@StringRes
	@JvmField var textResId: Int = 0
	@JvmField var onCardClickListener: View.OnClickListener? = null

	override fun bind(holder: TextCardHolder) {
		holder.button.setText(textResId)
		holder.cardView.setOnClickListener(onCardClickListener)
	}

	class TextCardHolder : ItemHolder() {
		val cardView: CardView by viewById(R.id.reuse_photo_of_the_day_card_root)
		val button: TextView by viewById(R.id.button)
	}

}
