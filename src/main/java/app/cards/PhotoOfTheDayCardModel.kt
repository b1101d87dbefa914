/*
 * Epoxy model for a photo-of-the-day card with a title. In bind, Picasso loads the photo's url
 * into the image, scaled to fit and center-cropped, then the title text is set and the two
 * listeners go on the card root and the button. The holder finds its four views through
 * ItemHolder's viewById delegates, so the fields must be set before bind runs.
 */
package app.cards

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.viewbinding.ItemHolder
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.ralvolia.api.launcher.model.potd.PhotoOfTheDay
import com.facebook.R
import com.squareup.picasso.Picasso

@SuppressLint("NonConstantResourceId")
abstract class PhotoOfTheDayCardModel : EpoxyModelWithHolder<PhotoOfTheDayCardModel.PhotoOfTheDayCardHolder>() {

	@JvmField var photo: PhotoOfTheDay? = null
	@JvmField var onCardClickListener: View.OnClickListener? = null
	@JvmField var onButtonClickListener: View.OnClickListener? = null

	override fun bind(holder: PhotoOfTheDayCardHolder) {
		// With fit(), Picasso waits until the ImageView has been measured and then resizes the
		// image to match its size.
		Picasso.get()
			.load(photo?.url)
			.fit().centerCrop()
			.into(holder.image)
		holder.title.text = photo?.title
		// Setting the listener every time, even to null, replaces any listener left from an
		// earlier binding of this recycled view.
		holder.cardView.setOnClickListener(onCardClickListener)
		holder.button.setOnClickListener(onButtonClickListener)
	}

	class PhotoOfTheDayCardHolder : ItemHolder() {

		val cardView: View by viewById(R.id.reuse_photo_of_the_day_card_root)
		val image: ImageView by viewById(R.id.image)
		val title: TextView by viewById(R.id.title)
		val button: View by viewById(R.id.button)

	}

}
