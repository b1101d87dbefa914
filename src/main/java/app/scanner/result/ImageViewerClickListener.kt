/*
 * Opens a full-screen viewer over the activity's current bitmap on click, animating from the given
 * image view.
 */
package app.scanner.result

import android.view.View
import android.widget.ImageView
import com.stfalcon.imageviewer.StfalconImageViewer
import coroutines.DensityUtils
import easy.launcher.qrscanner.ScannerResultActivity

/**
 * Shows a preview of the image generated.
 */
class ImageViewerClickListener(
    private val activity      : ScannerResultActivity,
    private val imageView     : ImageView
) : View.OnClickListener {

    override fun onClick(view: View) {
        // The one-element array shows a single image, and the lambda's imageView is the viewer's
        // own, shadowing the field.
        StfalconImageViewer.Builder(activity, arrayOf(activity.bitmap)) { imageView, image ->
            imageView.setImageBitmap(image)
        }.withHiddenStatusBar(true)
            .allowZooming(false)
            .withContainerPadding(DensityUtils.dpToPx(16))
            .withTransitionFrom(imageView)
            .show()
    }
}
