/*
 * Epoxy model for the same photo card without a title. In bind, Picasso loads the photo's url into
 * the image, fitted and center-cropped, and the card root and button get their listeners. It
 * reuses the card's root, image and button ids, so the layout it binds must contain those views.
 */
package app.cards

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import app.viewbinding.ItemHolder
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.ralvolia.api.launcher.model.potd.PhotoOfTheDay
import com.facebook.R
import com.squareup.picasso.Picasso

@SuppressLint("NonConstantResourceId")
abstract class PhotoOfTheDayImageModel : EpoxyModelWithHolder<PhotoOfTheDayImageModel.PhotoOfTheDayImageHolder>() {

	@JvmField var photo: PhotoOfTheDay? = null
	@JvmField var onCardClickListener: View.OnClickListener? = null
	@JvmField var onButtonClickListener: View.OnClickListener? = null

	override fun bind(holder: PhotoOfTheDayImageHolder) {
		Picasso.get()
			.load(photo?.url)
			.fit().centerCrop()
			.into(holder.image)
		// Each bind sets both listeners, possibly to null, so a recycled holder never keeps an
		// older click target.
		holder.cardView.setOnClickListener(onCardClickListener)
		holder.button.setOnClickListener(onButtonClickListener)
	}

	class PhotoOfTheDayImageHolder : ItemHolder() {

		val cardView: View by viewById(R.id.reuse_photo_of_the_day_card_root)
		val image: ImageView by viewById(R.id.image)
		val button: View by viewById(R.id.button)

	}

}
