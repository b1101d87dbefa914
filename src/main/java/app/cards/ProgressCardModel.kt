/*
 * Epoxy model for a loading card. Its bind does nothing, and its holder only looks up the progress
 * bar view while it is created.
 */
package app.cards

import android.annotation.SuppressLint
import android.view.View
import app.viewbinding.ItemHolder
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.facebook.R

@SuppressLint("NonConstantResourceId")
abstract class ProgressCardModel : EpoxyModelWithHolder<ProgressCardModel.ProgressCardHolder>() {

	override fun bind(holder: ProgressCardHolder) {}

	class ProgressCardHolder : ItemHolder() {
		init {
			viewById<View>(R.id.progress_bar)
		}
	}

}
