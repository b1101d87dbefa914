/*
 * Previews the image URI from the launching intent and lets the user set it as the home, lock or
 * both wallpapers. onCreate posts a LoadRequest as message 1 to loaderHandler, and handleMessage
 * runs on the loader thread to build the image result. On the UI thread it then hands the tile
 * source to the crop view, clears loadRequest and refreshes the menu, which enables the set
 * button. Pressing that button either shows an app-open ad and defers the dialog to onResume
 * through pendingApply, or opens the dialog at once. The dialog widens the crop for parallax and
 * gives it to a WallpaperPreviewLoadTask, whose DismissAndHomeCallback finishes the activity and
 * opens the home screen.
 */
package com.ralvolia.feature.wallpapers.ui

import android.app.WallpaperManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Point
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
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
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.databinding.DataBindingUtil

import util.WallpaperUtils

import com.applovin.mediation.ads.MaxAppOpenAd
import com.ralvolia.core.ads.listener.ReportingEetAppOpenAdListener
import com.ralvolia.feature.wallpapers.R
import com.ralvolia.feature.wallpapers.ui.widget.AlphaDisableableButton
import com.google.android.material.button.MaterialButton
import com.google.android.material.color.DynamicColors
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.ShapeAppearanceModel
import com.safedk.android.utils.Logger

import java.util.Collections
import java.util.WeakHashMap

import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.round


import image.BitmapResult
import image.DrawableResult
import decoder.DecodedImage
import crop.ImageSource

import app.ads.AdTimestamps
import utils.showToast

import ui.BitmapLoadTask
import coroutines.DensityUtils
import ui.PreviewLoadListener

import wallpapers.PreviewCancelListener
import wallpapers.ProgressBarRunnable
import wallpaperbindings.FeatureWallpapersPreviewActivityBinding

/**
 * Previews a picked image and lets the user set it as the home screen,
 * lock screen or both wallpapers.
 */
class WallpaperPreviewActivity : AppCompatActivity(), Handler.Callback {

    /**
     * Assigned in onCreate from the intent data. It stays uninitialized when onCreate finishes
     * early for a missing URI.
     */
    lateinit var photoUri: Uri
    /**
     * Built on loaderThread's looper with this activity as its callback, so handleMessage runs on
     * that thread and not on the UI thread.
     */
    lateinit var loaderHandler: Handler
    /**
     * Started in onCreate and quit in onDestroy. The isInitialized check there covers the
     * early-exit path.
     */
    lateinit var loaderThread: HandlerThread
    /** The in-flight (or null) load request. */
    var loadRequest: LoadRequest? = null
    lateinit var binding: FeatureWallpapersPreviewActivityBinding
    /** Action run on the next resume; shows the set-wallpaper dialog. */
    var pendingApply : PendingApplyAction? = null
    /**
     * Kept so DismissAndHomeCallback can dismiss the dialog once the wallpaper task reports back.
     */
    var wallpaperDialog : AlertDialog? = null
    /**
     * Stays null when the ad unit string is empty. It is destroyed and nulled after the dialog is
     * shown, and again in onDestroy.
     */
    var appOpenAd: MaxAppOpenAd? = null

    // Mutable bitmaps handed to the crop view, held weakly.
    val activeBitmaps: MutableSet<Bitmap> = Collections.newSetFromMap(WeakHashMap())


    // Shared decode buffer; only used on the single loader thread.
    val copyBuffer = ByteArray(16384)

    /**
     * Created lazily on the first dialog build and reused by every later dialog.
     */
    val cancelListener: DialogInterface.OnCancelListener by lazy {
        PreviewCancelListener(this)
    }

    /**
     * Given to source.whenReady on the loader thread. Only a mutable bitmap that sits inside a
     * BitmapResult whose decoded value is a DecodedImage gets recorded, and any other result is
     * ignored. Access is guarded by the set's own monitor. Because the map is weak, entries vanish
     * once the bitmap is otherwise unreachable.
     */
    fun trackBitmap(state: ImageSource.Result) {
        synchronized(activeBitmaps) {
            val bitmap = (state as? BitmapResult)?.decoded?.let { it as? DecodedImage }?.bitmap

            if (bitmap?.isMutable == true) {
                activeBitmaps.add(bitmap)
            }
        }
    }

    fun showSetWallpaperDialog(uri: Uri) {
        // Decides which horizontal edge of the crop receives the extra parallax width.
        val ltr = binding.cropView.layoutDirection == View.LAYOUT_DIRECTION_LTR
        // Compares the current display size, so the answer follows the present rotation.
        fun isPortrait(): Boolean {
            val point = Point()
            windowManager.defaultDisplay.getSize(point)
            return point.x < point.y
        }

        // Default wallpaper size, computed once.
        if (WallpaperUtils.defaultWallpaperSize == null) {
            // Computed on the first call and stored in WallpaperUtils.defaultWallpaperSize, so
            // later calls reuse it. widthPixels is always the longer real display side and
            // heightPixels the shorter, whatever the rotation.
            var outputSize: Point
            val size = Point()
            windowManager.defaultDisplay.getRealSize(size)
            val widthPixels = max(size.x, size.y)
            val heightPixels = min(size.x, size.y)

            // The tablet formula applies only when smallestScreenWidthDp is at least 720. Phone
            // example: a 1080x2400 display gives widthPixels 2400 and heightPixels 1080, so the
            // output is (max(2160, 2400), 2400) = (2400, 2400).
            if (resources.configuration.smallestScreenWidthDp >= 720) {
                // Tablets get a wider image.
                outputSize = Point(
                    ((widthPixels.toFloat() / heightPixels * 0.30769226f + 1.0076923f) *
                            widthPixels).toInt(),
                    widthPixels
                )
            } else {
                // On small phones we provide extra image to allow for parallax.
                outputSize = Point(max((heightPixels * 2.0f).toInt(), widthPixels), widthPixels)
            }
            WallpaperUtils.defaultWallpaperSize = outputSize
        }
        // Never null here, because the block above fills it when it is missing.
        val outputSize = WallpaperUtils.defaultWallpaperSize!!

        // Every adjustment below is made on this rect, and the final rect is what the load task
        // receives.
        val trueCrop = binding.cropView.crop
        val trueImageSize = binding.cropView.sourceDimensions
        val rotation = binding.cropView.imageRotation
        // The number of view pixels per crop unit. For example, a 1080 px wide view showing a crop
        // 540 units wide gives a scale of 2. Output sizes divided by scale convert into crop
        // units.
        val scale = binding.cropView.width.toFloat() / trueCrop.width()

        // Rotating the image dimensions gives its size as displayed, which the crop bounds are
        // checked against.
        val rotationMatrix: Matrix = Matrix().also {
            it.setRotate(rotation.toFloat())
        }
        val rotatedSize: FloatArray = floatArrayOf(
            trueImageSize.x.toFloat(),
            trueImageSize.y.toFloat()
        ).also {
            // A 90 degree rotation maps (4000, 3000) to (-3000, 4000). The abs calls below turn
            // that into (3000, 4000).
            rotationMatrix.mapPoints(it)
            it[0] = abs(it[0])
            it[1] = abs(it[1])
        }

        // Force the crop rect to lie within the actual pixels of the image.
        trueCrop.left = max(0f, trueCrop.left)
        // The right and bottom edges are clamped to the rotated size, not the source size, because
        // the crop is expressed in displayed orientation.
        trueCrop.right = min(rotatedSize[0], trueCrop.right)
        trueCrop.top = max(0f, trueCrop.top)
        trueCrop.bottom = min(rotatedSize[1], trueCrop.bottom)

        // To make the best use of available space, we constrain the selection width and allocate
        // any extra space to the sides, so that we can parallax it nicely.
        val allocatableWidth = min(
            if (ltr) rotatedSize[0] - trueCrop.right else trueCrop.left,
            outputSize.x / scale - trueCrop.width()
        )

        // In LTR layouts the crop grows to the right. Otherwise it grows to the left.
        if (ltr) {
            trueCrop.right += allocatableWidth
        } else {
            trueCrop.left -= allocatableWidth
        }


        // In portrait, extend the selection to the output height. In landscape, spread the
        // extra height evenly above and below the selection where possible.
        if (isPortrait()) {
            // Portrait sets the crop height directly to the output height in crop units, measured
            // down from the current top.
            trueCrop.bottom = trueCrop.top + outputSize.y / scale
        } else {
            // This is the smallest of three values: the room below, the room above, and half of
            // the missing height. Example: room below 100, room above 40, missing 300 (half is
            // 150) gives 40, so each side grows by 40 and the crop stays vertically centred.
            val allocatableHeight = min(
                min(
                    (rotatedSize[1] - trueCrop.bottom),
                    trueCrop.top
                ),
                (outputSize.y / scale - trueCrop.height()) / 2
            )
            trueCrop.top -= allocatableHeight
            trueCrop.bottom += allocatableHeight
        }

        // The destination size is in view pixels: the crop size multiplied back by scale, then
        // rounded.
        val destRectWidth: Int = round(scale * trueCrop.width()).toInt()
        val destRectHeight: Int = round(scale * trueCrop.height()).toInt()


        // Called by the load task once it finishes, so the dialog closes and the user goes to the
        // home screen.
        val cropCallback: BitmapLoadTask.LoadCallback = DismissAndHomeCallback()
        val previewLoadListener = PreviewLoadListener(this, uri)
        // A single task is shared by all three buttons. Each button passes only a different
        // WallpaperManager flag set.
        val loadTask: WallpaperPreviewLoadTask = WallpaperPreviewLoadTask(
            this, trueCrop, rotation,
            destRectWidth, destRectHeight, cropCallback, previewLoadListener
        )
        // The dialog uses a Material 3 alert theme and picks up dynamic colors where the device
        // supports them.
        val dialogContext: Context = DynamicColors.wrapContextIfAvailable(
            ContextThemeWrapper(
                this,
                com.google.android.material.R.style.Theme_Material3_DayNight_Dialog_Alert
            )
        )

        val dialogIconId: Int = R.drawable.ic_baseline_wallpaper_24

        val dialogIcon: Drawable? = ContextCompat.getDrawable(dialogContext, dialogIconId)
        // Resolves colorPrimary with a black fallback and recycles the TypedArray right after
        // reading it.
        val iconTint: Int = dialogContext.obtainStyledAttributes(
            intArrayOf(com.google.android.material.R.attr.colorPrimary)
        ).let {
            val tint = it.getColor(0, Color.BLACK)
            it.recycle()
            tint
        }
        if (dialogIcon != null) {
            DrawableCompat.setTint(dialogIcon, iconTint)
        }

        val builder = MaterialAlertDialogBuilder(dialogContext)

        // The same tinted icon is also drawn in the custom title below.
        builder.setIcon(dialogIcon)

        // The custom title stacks a 56dp icon above a centred title text, with 12dp of top
        // padding.
        val title = LinearLayout(dialogContext).also {
            it.orientation = LinearLayout.VERTICAL
            it.setPadding(0, DensityUtils.dpToPx(12), 0, 0)
        }

        // Despite its name, this holds resolved colors: index 0 is colorPrimary and index 1 is
        // textColorPrimary, each falling back to black.
        val typedArray = dialogContext.obtainStyledAttributes(intArrayOf(
            com.google.android.material.R.attr.colorPrimary,
            android.R.attr.textColorPrimary
        )).let { ta ->
            val colors = IntArray(2).also {
                for (i in it.indices) {
                    it[i] = ta.getColor(i, Color.BLACK)
                }
            }
            ta.recycle()
            colors
        }

        title.addView(
            ImageView(dialogContext).also {
                // SRC_ATOP paints the icon's opaque pixels in the primary color and keeps its
                // shape.
                it.colorFilter = PorterDuffColorFilter(typedArray[0], PorterDuff.Mode.SRC_ATOP)
                it.setImageResource(dialogIconId)
                it.scaleType = ImageView.ScaleType.CENTER_INSIDE
            },
            LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                DensityUtils.dpToPx(56)
            )
        )
        title.addView(
            TextView(dialogContext).also {
                it.gravity = Gravity.CENTER_HORIZONTAL
                it.setText(R.string.which_wallpaper_dialog_title)
                it.setTextAppearance(
                    com.google.android.material.R.style.TextAppearance_Material3_TitleLarge
                )
                it.setTextColor(typedArray[1])
            },
            LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
        )
        builder.setCustomTitle(title)
        // The three option buttons are stacked vertically inside 20dp padding. They share one
        // 64dp-tall layoutParams instance.
        val buttonContainer = LinearLayout(dialogContext).also {
            it.orientation = LinearLayout.VERTICAL
            val pad = DensityUtils.dpToPx(20)
            it.setPadding(pad, pad, pad, pad)
        }
        val styleAttr = com.google.android.material.R.attr.materialIconButtonFilledTonalStyle

        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            DensityUtils.dpToPx(64)
        )

        val largeCorner = DensityUtils.dpToPx(16).toFloat()
        val smallCorner = DensityUtils.dpToPx(2).toFloat()

        // Home screen only. Large top corners and small bottom corners make this button the top of
        // a grouped stack.
        buttonContainer.addView(
            MaterialButton(dialogContext, null, styleAttr).also {
                it.setText(R.string.which_wallpaper_option_home_screen)
                it.setOnClickListener {
                    loadTask.setWallpaper(WallpaperManager.FLAG_SYSTEM)
                }
                it.shapeAppearanceModel = ShapeAppearanceModel.Builder()
                    .setTopLeftCorner(CornerFamily.ROUNDED, largeCorner)
                    .setTopRightCorner(
                        CornerFamily.ROUNDED,
                        largeCorner
                    )
                    .setBottomLeftCorner(CornerFamily.ROUNDED, smallCorner)
                    .setBottomRightCorner(CornerFamily.ROUNDED, smallCorner)
                    .build()
            }, layoutParams
        )
        // Lock screen only. Small corners on all sides mark it as the middle of the stack.
        buttonContainer.addView(
            MaterialButton(dialogContext, null, styleAttr).also {
                it.setText(R.string.which_wallpaper_option_lock_screen)
                it.setOnClickListener {
                    loadTask.setWallpaper(WallpaperManager.FLAG_LOCK)
                }
                it.shapeAppearanceModel = ShapeAppearanceModel.Builder()
                    .setAllCorners(CornerFamily.ROUNDED, smallCorner)
                    .build()
            }, layoutParams
        )
        // Both targets, given by OR-ing the two flags. Large bottom corners close off the stack.
        buttonContainer.addView(
            MaterialButton(dialogContext, null, styleAttr).also {
                it.setText(R.string.which_wallpaper_option_home_screen_and_lock_screen)
                it.setOnClickListener {
                    loadTask.setWallpaper(WallpaperManager.FLAG_SYSTEM or WallpaperManager.FLAG_LOCK)
                }
                it.shapeAppearanceModel = ShapeAppearanceModel.Builder()
                    .setTopLeftCorner(CornerFamily.ROUNDED, smallCorner)
                    .setTopRightCorner(CornerFamily.ROUNDED, smallCorner)
                    .setBottomLeftCorner(CornerFamily.ROUNDED, largeCorner)
                    .setBottomRightCorner(
                        CornerFamily.ROUNDED,
                        largeCorner
                    )
                    .build()
            }, layoutParams
        )


        // Cancelling the dialog goes to cancelListener. The shown dialog is stored for
        // DismissAndHomeCallback.
        wallpaperDialog = builder
            .setView(buttonContainer)
            .setOnCancelListener(cancelListener)
            .show()
    }

    /**
     * Runs on loaderThread. It handles only message 1 and returns false for any other code, so the
     * Handler can fall back to its own handling.
     */
    override fun handleMessage(msg: Message): Boolean {
        return when (msg.what) {
            // Load request for the loader thread.
            1 -> {
                val request = msg.obj as LoadRequest
                // Both branches below overwrite this initial value.
                var completed = true
                val source = request.source

                // With no source, the crop view size is used to fetch the built-in wallpaper,
                // centred at 0.5/0.5. A null drawable counts as a failed load.
                if (source == null) {
                    val wallpaperManager = WallpaperManager.getInstance(this@WallpaperPreviewActivity)


                    val drawable = wallpaperManager
                        .getBuiltInDrawable(
                            binding.cropView.width,
                            binding.cropView.height,
                            false,
                            0.5f,
                            0.5f
                        )

                    if (drawable == null) {
                        completed = false
                    } else {
                        completed = true
                        request.image = DrawableResult(this@WallpaperPreviewActivity, drawable)
                    }

                } else {
                    try {
                        // Called before the BitmapResult below is built, so the source is ready
                        // and its mutable bitmaps are tracked.
                        source.whenReady(this@WallpaperPreviewActivity::trackBitmap)
                    } catch (e: SecurityException) {
                        // Expected once the activity is destroyed; otherwise re-raise.
                        if (!isDestroyed) {
                            throw e
                        }
                        // Returns without touching the UI, so a destroyed activity gets neither
                        // the toast nor the completion callback.
                        return true
                    }

                    request.image = BitmapResult(
                        this@WallpaperPreviewActivity,
                        request.source,
                        copyBuffer
                    )
                    // The load counts as successful only when the source's state equals 2.
                    completed = request.source?.state == 2
                }

                // View updates and finish must happen on the main thread, so the outcome is posted
                // back there.
                runOnUiThread {
                    if (completed) {
                        request.onComplete?.run()
                        binding.progressBar.visibility = View.GONE
                        // Clearing loadRequest and then invalidating the menu lets
                        // onPrepareOptionsMenu enable the set-wallpaper button.
                        loadRequest = null
                        invalidateOptionsMenu()
                    } else {
                        // On any failure the activity closes after a toast.
                        showToast(R.string.wallpaper_load_fail)
                        finish()
                    }
                }

                true
            }
            else -> false
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without a data URI nothing can be previewed, so the activity closes before any lateinit
        // field is assigned.
        val rawUri: Uri? = intent?.data
        if (rawUri == null) {
            showToast(R.string.wallpaper_load_fail)
            finish()
            return
        }
        photoUri = rawUri
        loaderThread = HandlerThread("PhotoPreviewActivity").also {
            it.start()
        }
        loaderHandler = Handler(loaderThread.looper, this)

        val activityBinding = DataBindingUtil.setContentView<FeatureWallpapersPreviewActivityBinding>(
            this,
            R.layout.feature_wallpapers_preview_activity
        )
        activityBinding.lifecycleOwner = this
        activityBinding.also { binding = it }

        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(
            ContextCompat.getDrawable(this, R.drawable.ic_baseline_close_24)
        )


        // This same source is loaded on the loader thread and later handed to the crop view by
        // onComplete.
        val imageSource = BitmapResult.UriSource(this@WallpaperPreviewActivity, photoUri)

        val request = LoadRequest().also {
            it.cancelled = false
            it.source = imageSource
            it.showProgress = true
            it.onComplete = Runnable { binding.cropView.setTileSource(imageSource) }
        }
        loadRequest = request
        // Drops any message 1 still queued, so only this request gets processed.
        loaderHandler.removeMessages(1)
        loaderHandler.obtainMessage(1, request).let {
            msg ->
            msg.sendToTarget()
        }
        // Posted with a 1 second delay, tied to this request.
        binding.progressBar.postDelayed(ProgressBarRunnable(this, request), 1000)

        val setWallpaperAdUnit = getString(R.string.app_open_set_wallpaper)
        // The ad is created, wired to the reporting listener and loaded only when the ad unit
        // string is not empty.
        if (setWallpaperAdUnit.isNotEmpty()) {
            appOpenAd = MaxAppOpenAd(setWallpaperAdUnit, this).also { maxAppOpenAd ->
                val loadingStartTime = AdTimestamps.screenName(this)
                val reportingEetAppOpenAdListener = ReportingEetAppOpenAdListener(setWallpaperAdUnit, loadingStartTime)
                maxAppOpenAd.setListener(reportingEetAppOpenAdListener)
                maxAppOpenAd.setRevenueListener(reportingEetAppOpenAdListener)
                maxAppOpenAd.setRequestListener(reportingEetAppOpenAdListener)
                maxAppOpenAd.loadAd()
            }
        }
    }

    /**
     * The set button is wired here, but it stays disabled until onPrepareOptionsMenu sees
     * loadRequest as null.
     */
    override fun onCreateOptionsMenu(menu: Menu?):  Boolean {
        menuInflater.inflate(R.menu.feature_wallpapers_preview_activity, menu)
        menu?.findItem(R.id.item_set_wallpaper)?.actionView?.setOnClickListener {
            supportActionBar?.hide()
            val ad = appOpenAd
            // When the ad is ready, the dialog is deferred: pendingApply runs in the next
            // onResume, after the ad returns control. Otherwise the dialog opens now and the
            // unused ad is released.
            if (ad != null && ad.isReady) {
                pendingApply = PendingApplyAction(this)
                appOpenAd!!.showAd()
            } else {
                showSetWallpaperDialog(photoUri)
                appOpenAd?.destroy()
                appOpenAd = null
            }
        }

        return true
    }

    override fun onDestroy() {
        if (this::binding.isInitialized) {
            val cropView = binding.cropView

            // The crop view's release runnable is queued on its surface view's event queue instead
            // of being run here.
            cropView.surfaceView.queueEvent(cropView.releaseRunnable)
        }

        if (this::loaderThread.isInitialized) {
            loaderThread.quit()
        }
        super.onDestroy()
        // Listeners are detached before destroy, so the ad no longer holds references to the
        // reporting listener.
        appOpenAd?.setListener(null)
        appOpenAd?.setRevenueListener(null)
        appOpenAd?.setRequestListener(null)
        appOpenAd?.destroy()
        appOpenAd = null
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {

        // The button is enabled only when no load is in flight. A failed load finishes the
        // activity, so it never reaches this state.
        val setWallpaperButton = menu?.findItem(R.id.item_set_wallpaper)
        (setWallpaperButton?.actionView as? AlphaDisableableButton)?.isEnabled = loadRequest == null
        return true
    }

    override fun onResume() {
        super.onResume()
        // Clearing pendingApply right after invoking it makes the deferred dialog open only once.
        pendingApply?.invoke()

        pendingApply = null
    }

    companion object {
        const val INITIAL_STATE: Int = 0
    }

    /**
     * One image load sent from onCreate to the loader thread as the obj of message 1.
     */
    class LoadRequest internal constructor() {
        /**
         * When null, handleMessage loads the system's built-in wallpaper instead.
         */
        var source: BitmapResult.Source? = null
        /**
         * Filled in by handleMessage on the loader thread.
         */
        var image: ImageSource.Result? = null
        var showProgress: Boolean = false
        var cancelled: Boolean = false
        // Runs once the image has finished loading.
        var onComplete: Runnable? = null
    }

    /** Dismisses the dialog and returns to the home screen once the crop task is done. */
    inner class DismissAndHomeCallback : BitmapLoadTask.LoadCallback {
        /**
         * When true, the activity fades out on a successful result.
         */
        private val animate: Boolean = true

        /**
         * Does nothing when the intent is null.
         */
        private fun startActivitySafely(context: Context, intent: Intent?) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
            if (intent == null) {
                return
            }
            context.startActivity(intent)
        }

        override fun run(result: Boolean) {
            // The fade-out runs only when the task reports success.
            val animate = result && this.animate

            this@WallpaperPreviewActivity.wallpaperDialog?.dismiss()
            this@WallpaperPreviewActivity.wallpaperDialog = null
            setResult(RESULT_OK)

            finish()
            if (animate) {
                overridePendingTransition(0, android.R.anim.fade_out)
            }
            // Launches the HOME category limited to this app's own package after the activity
            // finishes.
            startActivitySafely(this@WallpaperPreviewActivity, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME).setPackage(this@WallpaperPreviewActivity.packageName))
        }
    }

}
