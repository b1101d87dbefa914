/*
 * Shows one CpaOffer as an Epoxy list item. bind copies the offer's icon, pixel image, app name,
 * rating and description into the views that CpaOfferHolder looks up, and sends all taps to one
 * listener. If the offer is null, the texts are empty, the rating bar shows zero and the rating
 * label shows "-".
 */
package app.cards

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import app.viewbinding.ItemHolder
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.facebook.R
import com.squareup.picasso.Picasso
import easy.launcher.cpa.data.api.model.CpaOffer

@SuppressLint("NonConstantResourceId")
@EpoxyModelClass
abstract class CpaOfferModel : EpoxyModelWithHolder<CpaOfferModel.CpaOfferHolder>() {

    @EpoxyAttribute
    @JvmField var offer: CpaOffer? = null

    @EpoxyAttribute
    @JvmField var clickListener: View.OnClickListener? = null

    override fun bind(holder: CpaOfferHolder) {
        // fit() waits until the icon view has been measured, then centerCrop fills it and crops
        // whatever overflows; the pixel image is loaded with no resizing.
        Picasso.get().load(offer?.icon).fit().centerCrop().into(holder.icon)
        Picasso.get().load(offer?.pixel).into(holder.pixel)
        holder.title.text = offer?.appName.orEmpty()
        // The rating feeds both the bar, as a float, and the label, as its string form. A missing
        // offer or rating gives 0 stars and the text "-".
        holder.ratingBar.rating = offer?.rating?.toFloat() ?: 0f
        holder.starRating.text = offer?.rating?.toString() ?: "-"
        holder.description.text = offer?.appDescription.orEmpty()
        // The whole item and its "Open" button take the same click. Both are set on each bind, so
        // neither keeps a listener from an earlier bind.
        holder.itemView.setOnClickListener(clickListener)
        holder.button.setOnClickListener(clickListener)
    }

    /**
     * Each view is resolved through ItemHolder's viewById delegate. The ids come from two resource
     * classes, so the item layout must contain all seven of them.
     */
    class CpaOfferHolder : ItemHolder() {
        val icon: ImageView by viewById(R.id.icon)
        val pixel: ImageView by viewById(easy.launcher.cpa.R.id.pixel)
        val title: TextView by viewById(R.id.title)
        val ratingBar: RatingBar by viewById(R.id.rating_bar)
        val starRating: TextView by viewById(easy.launcher.cpa.R.id.star_rating)
        val description: TextView by viewById(easy.launcher.cpa.R.id.description)
        val button: View by viewById(R.id.button)
    }

}
