/*
 * Shows the crop screen's progress bar as a bitmap load begins. BitmapLoadTask receives the
 * activity's region, scaled size, sample size and callbacks unchanged, and onPreExecute reaches
 * the view through the activity's binding, which must already be set.
 */
package easy.launcher.wallpaper.preview

import android.annotation.SuppressLint
import android.graphics.RectF
import android.view.View
import app.databinding.CropViewBinding
import ui.BitmapLoadTask
import ui.PreviewLoadListener

@SuppressLint("StaticFieldLeak")
class PhotoPreviewTask(
    private val activity: PhotoPreviewActivity,
    region: RectF,
    scaledImageWidth: Int,
    scaledImageHeight: Int,
    sampleSize: Int,
    callback: PhotoPreviewActivity.DismissCallback,
    loadCallback: PreviewLoadListener
) : BitmapLoadTask(loadCallback, activity, region, scaledImageWidth, scaledImageHeight, sampleSize, callback) {

    override fun onPreExecute() {
        val binding: CropViewBinding = activity.binding
        binding.progressBar.visibility = View.VISIBLE
    }
}
