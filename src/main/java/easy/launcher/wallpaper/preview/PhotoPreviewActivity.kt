/*
 * Previews a photo from the launching intent's URI in a crop view and lets the user apply it as a
 * wallpaper. onCreate queues a LoadRequest on a dedicated HandlerThread, and handleMessage builds
 * the image there. It hands the outcome back to the UI thread, where pendingRequest decides
 * whether the request is still current. The toolbar action either shows a ready app-open ad,
 * deferring the dialog to onResume through PendingCropAction, or opens the dialog directly.
 * showCropDialog widens the crop toward the default wallpaper size and wires three buttons to a
 * PhotoPreviewTask, whose completion callback DismissCallback closes the activity and opens the
 * launcher.
 */
package easy.launcher.wallpaper.preview

import app.activity.LocalizedActivity
import android.app.WallpaperManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Point
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.os.Message
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.databinding.DataBindingUtil
import com.applovin.mediation.ads.MaxAppOpenAd
import com.ralvolia.core.ads.listener.ReportingEetAppOpenAdListener
import com.google.android.material.button.MaterialButton
import com.google.android.material.color.DynamicColors
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.ShapeAppearanceModel
import app.ads.AdTimestamps
import android.os.AsyncTask
import utils.ContextUtils
import coroutines.DensityUtils
import crop.ImageSource
import image.BitmapResult
import image.DrawableResult
import ui.BitmapLoadTask
import ui.PreviewLoadListener
import app.databinding.CropViewBinding
import easy.launcher.Launcher
import easy.launcher.R
import com.ralvolia.feature.wallpapers.ui.widget.AlphaDisableableButton
import java.util.Collections
import java.util.WeakHashMap
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.round
import wallpapers.PreviewCancelListener
import util.WallpaperUtils

class PhotoPreviewActivity : LocalizedActivity(), Handler.Callback {

    /**
     * Created on first use while the dialog is built, where it becomes the dialog's cancel
     * listener.
     */
    val controller by lazy {
        PreviewCancelListener(this)
    }
    /**
     * The set is weakly keyed, so stored bitmaps can still be garbage collected once nothing else
     * holds them. Access is synchronized on the set because both the loader thread and the UI
     * thread add to it.
     */
    val reusableBitmaps = Collections.newSetFromMap<Bitmap>(WeakHashMap())
    /**
     * Scratch buffer handed to every BitmapResult that the loader thread creates.
     */
    val ioBuffer = ByteArray(16 * 1024)
    lateinit var photoUri: Uri
    lateinit var binding: CropViewBinding

    /**
     * Started in onCreate and quit in onDestroy; its looper backs loaderHandler.
     */
    var loaderThread: HandlerThread? = null
    lateinit var loaderHandler: Handler
    /**
     * The request whose result the UI will apply. It is cleared to null once handled, which also
     * enables the set-wallpaper action in onPrepareOptionsMenu.
     */
    var pendingRequest: LoadRequest? = null

    var dialog: AlertDialog? = null

    /**
     * Loaded in onCreate; destroyed and cleared once the crop dialog opens, or in onDestroy.
     */
    var appOpenAd: MaxAppOpenAd? = null

    /**
     * Set when the ad is shown. onResume runs it once and clears it, so the dialog opens on return
     * from the ad.
     */
    var pendingResume: PendingCropAction? = null

    /**
     * State for one load. The loader thread reads source and fills result, and the UI thread
     * applies loaded, cancelable and onComplete.
     */
    class LoadRequest {
        var loaded = false
        var cancelable = false
        var source: BitmapResult.Source? = null
        var onComplete: Runnable? = null
        var result: ImageSource.Result? = null
    }

    /**
     * Adds the mutable bitmap decoded for a BitmapResult to reusableBitmaps; other result types
     * and immutable bitmaps are ignored. It is called on the loader thread through whenReady and
     * on the UI thread for stale requests.
     */
    fun cacheBitmap(result: ImageSource.Result) {
        synchronized(reusableBitmaps) {
            val delegate: ImageSource.Result = result
            // Only a mutable bitmap decoded for a region source can be reused
            val bitmap = (delegate as? BitmapResult)?.let { base ->
                base.decoded?.bitmap?.takeIf { it.isMutable }
            }
            if (bitmap != null) {
                reusableBitmaps.add(bitmap)
            }
        }
    }

    /**
     * Completion callback for PhotoPreviewTask. It closes the dialog, reports RESULT_OK, finishes
     * the activity and then launches the launcher with this activity.
     */
    inner class DismissCallback : BitmapLoadTask.LoadCallback {

        val animate = true

        override fun run(success: Boolean) {
            // Because animate is fixed to true, the fade-out exit animation is used exactly when
            // the run succeeded.
            val dim = success && animate
            val activity = this@PhotoPreviewActivity
            dialog?.dismiss()
            dialog = null
            activity.setResult(RESULT_OK)
            activity.finish()
            if (dim) {
                activity.overridePendingTransition(0, android.R.anim.fade_out)
            }
            Launcher.LauncherNavigator.launch(activity)
        }
    }

    /**
     * Deferred action run from onResume after the app-open ad: it opens the crop dialog for the
     * loaded photo and then releases the ad.
     */
    class PendingCropAction(private val activity: PhotoPreviewActivity) : () -> Unit {
        override fun invoke() {
            activity.showCropDialog(activity.photoUri)
            activity.appOpenAd?.destroy()
            activity.appOpenAd = null
        }
    }

    /**
     * Clamps the crop to the rotated image, then widens it toward the default wallpaper width and
     * adjusts it to the default height, before showing a dialog whose buttons start
     * PhotoPreviewTask. Sizes are converted from pixels to crop units by dividing by previewScale.
     */
    fun showCropDialog(uri: Uri) {
        val isLtr = binding.cropView.layoutDirection == View.LAYOUT_DIRECTION_LTR
        val windowManager = windowManager
        val defaultDisplay = windowManager.defaultDisplay
        val display = Point()
        defaultDisplay.getSize(display)
        // Portrait is assumed when the current display is taller than it is wide.
        val isPortraitMode = display.x < display.y
        val res = this.resources
        // The default wallpaper size is computed once and cached in WallpaperUtils; later calls
        // reuse it.
        if (WallpaperUtils.defaultWallpaperSize == null) {
            val realSize = Point()
            windowManager.defaultDisplay.getRealSize(realSize)

            val longSide = max(realSize.x, realSize.y)
            val shortSide = min(realSize.x, realSize.y)

            // Worked example: on a 2560x1600 screen with smallestScreenWidthDp of at least 720,
            // 2560/1600 = 1.6 and 1.6*0.30769226+1.0076923 ≈ 1.5, so maxX ≈ 3840. On a 2400x1080
            // screen below 720, maxX = max(2160, 2400) = 2400.
            val maxX: Int = if (res.configuration.smallestScreenWidthDp >= 720) {
                val longSideF = longSide.toFloat()
                ((longSideF / shortSide * 0.30769226f + 1.0076923f) * longSideF).toInt()
            } else {
                max((shortSide * 2f).toInt(), longSide)
            }
            // The height is always the long side, so the cached size is maxX by longSide.
            WallpaperUtils.defaultWallpaperSize = Point(maxX, longSide)
        }
        val home = WallpaperUtils.defaultWallpaperSize!!

        val crop: RectF = binding.cropView.crop
        val imgSize: Point = binding.cropView.sourceDimensions
        val rotation: Int = binding.cropView.imageRotation
        // Gives view pixels per crop unit, e.g. a 1080 px wide view showing a 540 wide crop gives
        // 2.0.
        val previewScale: Float = binding.cropView.width / crop.width()
        val m = Matrix().also {
            it.setRotate(rotation.toFloat())
        }
        val bounds = floatArrayOf(imgSize.x.toFloat(), imgSize.y.toFloat())
        // Rotating the image size gives the rotated bounds, and abs drops the sign that a quarter
        // turn introduces. For example, 4000x3000 rotated by 90 maps to (-3000, 4000), which
        // becomes 3000 by 4000.
        m.mapPoints(bounds)
        bounds[0] = abs(bounds[0])
        bounds[1] = abs(bounds[1])
        // Keep the crop inside the rotated image.
        crop.left = max(0f, crop.left)
        crop.right = min(bounds[0], crop.right)
        crop.top = max(0f, crop.top)
        crop.bottom = min(bounds[1], crop.bottom)
        // Width is added on the trailing side, right in LTR and left in RTL. It is limited by the
        // image left on that side and by the width the wallpaper still needs. For example, home.x
        // 2400 at previewScale 2 needs 1200, so a 540 wide crop needs 660 more; with only 300
        // free, 300 is added. A crop already wider than needed gives a negative value, which
        // narrows it.
        var extraW = min(if (isLtr) bounds[0] - crop.right else crop.left,
            home.x / previewScale - crop.width()
        )
        if (isLtr) {
            crop.right += extraW
        } else {
            crop.left -= extraW
        }
        // In portrait the height is set straight to the wallpaper height in crop units, with no
        // clamp. In landscape the crop grows equally up and down, by the smaller of the two free
        // margins and half the missing height.
        if (isPortraitMode) {
            crop.bottom = crop.top + home.y / previewScale
        } else {
            val extraSpace = home.y / previewScale - crop.height()
            val extraH = min(min(bounds[1] - crop.bottom, crop.top), extraSpace / 2)
            crop.top -= extraH
            crop.bottom += extraH
        }

        // Output size in pixels: the crop in crop units scaled back by previewScale and rounded.
        val actualWidth = round(crop.width() * previewScale).toInt()
        val actualHeight = round(crop.height() * previewScale).toInt()
        val onComplete = DismissCallback()
        val loadCallback = PreviewLoadListener(this, uri)
        val processor = PhotoPreviewTask(
            this,
            crop, rotation, actualWidth, actualHeight,
            onComplete,
            loadCallback
        )
        // Material 3 alert dialog theme, with dynamic colors applied when the device supports
        // them.
        val context = DynamicColors.wrapContextIfAvailable(
            ContextThemeWrapper(this, R.style.Theme_Material3_DayNight_Dialog_Alert))
        val icon = ContextCompat.getDrawable(context, R.drawable.ic_baseline_wallpaper_24)
        // The icon is tinted with the theme's colorPrimary, falling back to black.
        val iconAttrs = context.obtainStyledAttributes(intArrayOf(R.attr.colorPrimary))
        val iconTint = iconAttrs.getColor(0, Color.BLACK)
        iconAttrs.recycle()
        if (icon != null) {
            DrawableCompat.setTint(icon, iconTint)
        }
        // Cancelling the dialog goes to controller, and the task's completion goes to
        // DismissCallback.
        dialog = MaterialAlertDialogBuilder(context)
            .setIcon(icon)
            .setCustomTitle(context.buildCustomHeader())
            .setView(buildMenu(context, processor))
            .setOnCancelListener(controller)
            .show()
    }

    /**
     * Builds a vertical stack of three 64 dp buttons whose corners make them read as one block: 16
     * dp radii on the outer top and bottom corners, 2 dp between buttons. Each button starts the
     * same PhotoPreviewTask with its own argument, 1, 2 or 3, matching its label.
     */
    private fun buildMenu(context: Context, processor: PhotoPreviewTask): View {
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            val padding = DensityUtils.dpToPx(20)
            setPadding(padding, padding, padding, padding)
            val sizeParams =
                LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtils.dpToPx(64))
            val twoDpPx = DensityUtils.dpToPx(2)
            val sixteenDpPx = DensityUtils.dpToPx(16)
            addView(MaterialButton(context, null, R.attr.materialIconButtonFilledTonalStyle)
                .apply {
                    text = getString(R.string.action_set_wallpaper)
                    setOnClickListener {
                        // Clicks are ignored while the task is running.
                        if (processor.status != AsyncTask.Status.RUNNING) {
                            processor.execute(1)
                        }
                    }
                    shapeAppearanceModel =
                        ShapeAppearanceModel.Builder()
                            .setTopLeftCorner(CornerFamily.ROUNDED, sixteenDpPx.toFloat())
                            .setTopRightCorner(CornerFamily.ROUNDED, sixteenDpPx.toFloat())
                            .setBottomLeftCorner(CornerFamily.ROUNDED, twoDpPx.toFloat())
                            .setBottomRightCorner(CornerFamily.ROUNDED, twoDpPx.toFloat())
                            .build()
                }, sizeParams)
            addView(MaterialButton(context, null, R.attr.materialIconButtonFilledTonalStyle)
                .apply {
                    text = getString(R.string.action_set_lockscreen_wallpaper)
                    setOnClickListener {
                        if (processor.status != AsyncTask.Status.RUNNING) {
                            processor.execute(2)
                        }
                    }
                    shapeAppearanceModel =
                        ShapeAppearanceModel.Builder()
                            .setAllCorners(CornerFamily.ROUNDED, twoDpPx.toFloat())
                            .build()
                }, sizeParams)
            addView(MaterialButton(context, null, R.attr.materialIconButtonFilledTonalStyle)
                .apply {
                    text = getString(R.string.action_set_both_wallpaper)
                    setOnClickListener {
                        if (processor.status != AsyncTask.Status.RUNNING) {
                            processor.execute(3)
                        }
                    }
                    shapeAppearanceModel =
                        ShapeAppearanceModel.Builder()
                            .setTopLeftCorner(CornerFamily.ROUNDED, twoDpPx.toFloat())
                            .setTopRightCorner(CornerFamily.ROUNDED, twoDpPx.toFloat())
                            .setBottomRightCorner(CornerFamily.ROUNDED, sixteenDpPx.toFloat())
                            .setBottomLeftCorner(CornerFamily.ROUNDED, sixteenDpPx.toFloat())
                            .build()
                }, sizeParams)
        }
    }

    /**
     * Header that places the wallpaper icon, tinted with colorPrimary, above the title in
     * textColorPrimary; both colors fall back to black.
     */
    private fun Context.buildCustomHeader(): View {
        return LinearLayout(this@buildCustomHeader).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(0, DensityUtils.dpToPx(12), 0, 0)
            val colors = IntArray(2)
            val attrs = this@buildCustomHeader.obtainStyledAttributes(
                intArrayOf(R.attr.colorPrimary, android.R.attr.textColorPrimary))
            for (index in 0 until 2) {
                colors[index] = attrs.getColor(index, Color.BLACK)
            }
            attrs.recycle()
            val iconSize = DensityUtils.dpToPx(56)
            val iconView = ImageView(this@buildCustomHeader).apply {
                colorFilter = PorterDuffColorFilter(colors[0], PorterDuff.Mode.SRC_ATOP)
                setImageResource(R.drawable.ic_baseline_wallpaper_24)
                scaleType = ImageView.ScaleType.CENTER_INSIDE
            }
            addView(iconView, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, iconSize))
            val titleView = TextView(this@buildCustomHeader).apply {
                gravity = Gravity.CENTER_HORIZONTAL
                setText(R.string.crop_views_title)
                setTextAppearance(R.style.TextAppearance_Material3_TitleLarge)
                setTextColor(colors[1])
            }
            addView(titleView, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))
        }
    }

    /**
     * A missing data URI ends the activity with a toast before anything else is set up.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val intent = intent
        val uri = intent?.data
        if (uri == null) {
            ContextUtils.showToast(this@PhotoPreviewActivity, R.string.strInvalidPhoto)
            finish()
            return
        }
        photoUri = uri
        // The loader thread and its handler must exist before the first request is sent below.
        loaderThread = HandlerThread(THREAD_NAME).also {
            it.start()
            loaderHandler = Handler(it.looper, this)
        }
        binding = DataBindingUtil.setContentView<CropViewBinding>(this, R.layout.activity_photo_preview).also {
            it.lifecycleOwner = this
            binding = it
        }
        supportActionBar?.apply {
            setDisplayShowTitleEnabled(false)
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(
                ContextCompat.getDrawable(this@PhotoPreviewActivity, R.drawable.ic_baseline_close_24))
        }

        // Runs on the UI thread after the load. A source state of 2 refreshes the menu so that the
        // action becomes enabled; any other state shows a failure toast and finishes.
        val src = BitmapResult.UriSource(this@PhotoPreviewActivity, photoUri)
        val onCompleteRunnable = Runnable {
            if (src.state == 2) invalidateOptionsMenu()
            else ContextUtils.showToast(this@PhotoPreviewActivity, R.string.wallpaper_load_fail).also { finish() }
        }
        val pending = LoadRequest().also {
            it.loaded = false
            it.source = src
            it.cancelable = true
            it.onComplete = onCompleteRunnable
        }
        pendingRequest = pending
        // Drops any request still queued, so only this one is handled.
        loaderHandler.removeMessages(MSG_REQUEST_LOAD)
        Message.obtain(loaderHandler, MSG_REQUEST_LOAD, pending)
            .sendToTarget()
        // The progress bar shows one second later, if this request is still loading.
        binding.progressBar.postDelayed(
            { if (pendingRequest === pending) binding.progressBar.visibility = View.VISIBLE },
            1000
        )

        // The app-open ad loads alongside the photo, and one listener receives its load, revenue
        // and request events.
        val adUnit = getString(R.string.admob_app_open_id)
        val ad = MaxAppOpenAd(adUnit, this)
        val listener = ReportingEetAppOpenAdListener(ad.adUnitId,
            AdTimestamps.screenName(this))
        ad.setListener(listener)
        ad.setRevenueListener(listener)
        ad.setRequestListener(listener)
        ad.loadAd()
        appOpenAd = ad
    }


    /**
     * The set-wallpaper item uses a custom action view, so its click listener is attached here.
     * The toolbar is hidden before either the ad or the dialog appears.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_photo_preview, menu)
        val menuItem: MenuItem? = menu?.findItem(R.id.action_set_wallpaper)
        val actionView = menuItem?.actionView
        actionView?.setOnClickListener {
            supportActionBar?.hide()
            // With an ad ready, the dialog waits for onResume; otherwise it opens now and the
            // unused ad is released.
            if (appOpenAd?.isReady == true) {
                // The photo is applied once the ad is dismissed.
                pendingResume = PendingCropAction(this)
                appOpenAd!!.showAd()
            } else {
                showCropDialog(photoUri)
                appOpenAd?.destroy()
                appOpenAd = null
            }
        }
        return true
    }

    override fun onDestroy() {
        // binding is unset when onCreate returned early for a missing URI. Otherwise the crop
        // view's release runs on its surface's thread through queueEvent.
        if (::binding.isInitialized) {
            val cropView = binding.cropView
            cropView.surfaceView.queueEvent(cropView.releaseRunnable)
        }
        // Quitting the looper drops requests still queued.
        loaderThread?.quit()
        super.onDestroy()
        appOpenAd?.destroy()
        appOpenAd = null
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home (close) button only finishes, without applying anything.
        return if (item.itemId == android.R.id.home) {
            finish()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        val menuItem = menu?.findItem(R.id.action_set_wallpaper)
        (menuItem?.actionView.takeIf { it is AlphaDisableableButton } as? AlphaDisableableButton)?.isEnabled = (pendingRequest == null)
        return true
    }

    override fun onResume() {
        super.onResume()
        // Runs the deferred action once, e.g. when returning from the ad.
        pendingResume?.invoke()
        pendingResume = null
    }

    companion object {
        private const val THREAD_NAME = "PhotoPreviewActivity"
        private const val MSG_REQUEST_LOAD = 1
    }

    /**
     * Runs on the loader thread. A request without a source loads the built-in system wallpaper
     * sized to the crop view; otherwise it waits for the source and wraps it in a BitmapResult.
     * The success flag and result go back to the UI thread, which applies them only if the request
     * is still current.
     */
    override fun handleMessage(msg: Message): Boolean {
        when (msg.what) {
            MSG_REQUEST_LOAD -> {
                val pending = msg.obj as LoadRequest
                val onMainThread = Ref.BooleanRef()
                val source = pending.source
                if (source == null) {
                    val wallpaperManager = WallpaperManager.getInstance(this)
                    val mockWallpaper: Drawable? = wallpaperManager.getBuiltInDrawable(
                        binding.cropView.width, binding.cropView.height,
                        false, 0.5f, 0.5f)
                    // For the built-in wallpaper, success means a drawable was returned.
                    if (mockWallpaper == null) {
                        onMainThread.element = false
                    } else {
                        onMainThread.element = true
                        pending.result = DrawableResult(this, mockWallpaper)
                    }
                } else {
                    // A SecurityException, such as one raised when reading the URI, is swallowed
                    // only if the activity is already destroyed; otherwise it propagates.
                    try {
                        source.whenReady(this::cacheBitmap)
                    } catch (e: SecurityException) {
                        if (isDestroyed) return true
                        throw e
                    }
                    pending.result = BitmapResult(this, source, ioBuffer)
                    // For a URI source, success means its state reached 2.
                    onMainThread.element = pending.source?.state == 2
                }
                runOnUiThread {
                    // A request that is no longer the activity's current one is stale. Its image only
                    // goes to cacheBitmap, and the view is left unchanged.
                    if (pending != pendingRequest) {
                        pending.result?.let { cacheBitmap(it) }
                    } else {
                        val success = onMainThread.element
                        // Clearing pendingRequest keeps the delayed progress bar hidden and marks
                        // the load as done for onPrepareOptionsMenu.
                        pendingRequest = null
                        if (success) {
                            source?.let { binding.cropView.setTileSource(it) }
                            binding.cropView.setTouchEnabled(pending.cancelable)
                            // The view is reset only for requests marked loaded; the request built
                            // in onCreate sets loaded to false.
                            if (pending.loaded) {
                                binding.cropView.resetPosition()
                            }
                        }
                        // onComplete runs whether or not the load succeeded, so it can report the
                        // failure.
                        pending.onComplete?.run()
                        binding.progressBar.visibility = View.GONE
                    }
                }
                return true
            }
        }
        return false
    }
}
