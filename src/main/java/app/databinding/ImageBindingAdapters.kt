package app.databinding

import android.graphics.Bitmap
import android.webkit.URLUtil
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.databinding.BindingAdapter
import com.squareup.picasso.Picasso
import easy.launcher.base.R
import jp.wasabeef.picasso.transformations.BlurTransformation

object ImageBindingAdapters {

    @BindingAdapter("android:src")
    @JvmStatic
    fun bindBitmapSrc(iv: ImageView, b: Bitmap?) {
        iv.setImageBitmap(b)
    }

    @BindingAdapter("android:src")
    @JvmStatic
    fun bindDrawableResSrc(iv: ImageView, @DrawableRes i: Int) {
        // Zero is tested first, so getResourceTypeName never receives it. An unknown non-zero id
        // makes that call throw.
        if (i == 0 || iv.context.resources.getResourceTypeName(i) != "drawable") {
            // Zero or a resource that is not a drawable clears the image
            iv.setImageDrawable(null)
        } else {
            iv.setImageResource(i)
        }
    }

    @BindingAdapter(
        value = ["imageRemoteUri", "centerCrop", "fit", "transform"],
        requireAll = false)
    @JvmStatic
    fun loadRemoteImage(iv: ImageView, s: String?, centerCrop: Boolean?, b: Boolean?, transform: String?) {
        val scheme = "https:"
        val url = if (URLUtil.isNetworkUrl(s)) s else scheme.plus(s)
        val creator = Picasso.get().load(url)
        // If the image should be cropped to fill the view
        if (centerCrop == true)
            creator.centerCrop()
        // If the image should be resized to fit the view
        if (b == true)
            creator.fit()
        // The placeholder shows while loading and the error drawable shows if the load fails.
        creator.placeholder(R.drawable.image_placeholder)
            .error(R.drawable.image_error)
        // "blur" blurs the image
        if (transform == "blur")
            creator.transform(BlurTransformation(iv.context))
        creator.into(iv)
    }
}
