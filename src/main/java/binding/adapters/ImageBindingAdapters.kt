/*
 * Data-binding adapter that loads a remote image into an ImageView with Picasso.
 */
package binding.adapters

import android.webkit.URLUtil
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.squareup.picasso.Picasso

object ImageBindingAdapters {
	@JvmStatic @BindingAdapter("remoteUri", "fit", "centerCrop", requireAll = false)
	fun loadImage(iv: ImageView, remoteUri: String, fit: Boolean = false, centerCrop: Boolean = false) {
		// Blank or non-http(s) URIs are skipped, so the view keeps its current image.
		if (remoteUri.isNotBlank() && URLUtil.isNetworkUrl(remoteUri)) {
			Picasso.get().load(remoteUri)
				.apply {
					if (fit) fit()
					// Picasso's centerCrop needs a target size, which fit supplies, so it runs
					// only with fit.
					if (fit && centerCrop) centerCrop()
				}
				.into(iv, ImageLoadCallback(iv, fit, centerCrop))
		}
	}
}
