/*
 * Shows a single image in a card as an Epoxy item. bind loads imageUri into the card's
 * PaletteImageView and attaches the click listener to the card.
 */
package app.cards

import android.annotation.SuppressLint
import android.net.Uri
import android.view.View
import android.widget.ImageView
import app.viewbinding.ItemHolder
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.facebook.R
import com.google.android.material.card.MaterialCardView
import com.squareup.picasso.Picasso
import easy.launcher.view.PaletteImageView

@SuppressLint("NonConstantResourceId")
@EpoxyModelClass
abstract class ImageCardModel : EpoxyModelWithHolder<ImageCardModel.ImageCardHolder>() {

    @EpoxyAttribute
    @JvmField var imageUri: Uri? = null

    @EpoxyAttribute
    @JvmField var clickListener: View.OnClickListener? = null

    override fun bind(holder: ImageCardHolder) {
        // fit() defers the load until the image view has a measured size, and centerCrop then
        // fills that size, cropping any overflow.
        Picasso.get().load(imageUri).fit().centerCrop().into(holder.image)
        // Only the card takes the click. Setting it on every bind replaces any listener from an
        // earlier bind, and a null listener removes it.
        holder.cardView.setOnClickListener(clickListener)
    }

    class ImageCardHolder : ItemHolder() {
        val cardView: MaterialCardView by viewById<MaterialCardView>(R.id.card_view)
        val image: PaletteImageView by viewById<PaletteImageView>(R.id.image)
        val pixel: ImageView by viewById<ImageView>(easy.launcher.cpa.R.id.pixel)
    }

}
