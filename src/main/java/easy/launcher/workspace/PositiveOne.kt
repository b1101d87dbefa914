/*
 * Shows a workspace page with a title, an emergency slider and a grid of quick-setting tiles,
 * drawn by a PositiveOneController that receives a slider state, the shared tiles list and this
 * view as callbacks. The tiles list is built once from the saved comma-separated order plus any
 * missing default keys, and keeps only tiles whose checkSuccess holds. Dragging a tile reorders
 * that same list and writes the order back to preferences. Page selection (onStart/onEnd) and host
 * lifecycle (onResume/onPause) rebuild the slider state, bind or unbind tiles, and load or drop
 * the native ad, with skipResume deciding whether the ad is dropped.
 */
package easy.launcher.workspace

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import androidx.core.view.updatePadding
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import app.cards.QuickSettingTileModel
import app.cards.SlideToCallView
import com.airbnb.epoxy.EpoxyRecyclerView
import com.airbnb.epoxy.EpoxyTouchHelper
import com.ralvolia.core.ads.activity.NativeAdOverlayActivity
import com.ralvolia.core.analytics.getAnalytics
import com.ralvolia.lib.embrace.EmbraceUtils
import packages.resolveActivityCompat
import easy.launcher.R
import app.intent.flags.addClearTaskFlags
import app.workspace.ui.EmergencySliderState
import app.workspace.ui.ItemCallbacks
import app.workspace.ui.WorkspacePageLayout
import app.settings.getLauncherPrefs
import app.quicksettings.QuickSetting
import timber.log.Timber
import utils.showToast
import app.activity2.ActivityStarter
import app.activity2.performHapticTick
import com.ralvolia.core.R as CoreR

class PositiveOne @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) : WorkspacePageLayout(context, attrs), ItemCallbacks, DefaultLifecycleObserver {

    /**
     * Main-looper handler given to the Airplane, Wifi and Bluetooth tiles.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    private val screenName = "positive_one"

    /**
     * Any key here that is absent from the saved order is appended after it. On first run nothing
     * is saved, so this order is used as is.
     */
    private val defaultTiles = listOf(
        "camera",
        "magnify",
        "qrcode",
        "flashlight",
        "device_info",
        "brightness",
        "volume",
        "font_size",
        "airplane",
        "wifi",
        "bluetooth",
        "nfc"
    )

    /**
     * A missing preference becomes "", which splits to [""] and is removed by isNotBlank. Example:
     * saved "wifi,camera" gives wifi, camera, then the other ten defaults in the order above.
     * Unknown keys map to null and are dropped, and duplicate saved keys give two tiles.
     */
    private val tiles: MutableList<QuickSetting> = context.getLauncherPrefs().sharedPreferences.let { sharedPreferences ->
        val orderedKeys: MutableList<String> = (sharedPreferences.getString("quick_setting_tiles", null) ?: "").split(',')
            .filter { it.isNotBlank() }
            .toMutableList()

        // check if we have any new tiles and add them to the end
        defaultTiles.forEach { defaultKey ->
            if (defaultKey !in orderedKeys) {
                orderedKeys.add(defaultKey)
            }
        }
        orderedKeys.mapNotNull { key ->
            when (key) {
                "flashlight" -> QuickSetting.Flashlight(context)
                "camera" -> QuickSetting.Camera(context)
                "qrcode" -> QuickSetting.QrCode(context)
                "airplane" -> QuickSetting.Airplane(
                    context,
                    mainHandler
                )

                "nfc" -> QuickSetting.Nfc(context)
                "volume" -> QuickSetting.Volume(context)
                "font_size" -> QuickSetting.FontSize(context)
                "brightness" -> QuickSetting.Brightness(context)
                "device_info" -> QuickSetting.DeviceInfo(context)
                "magnify" -> QuickSetting.Magnify(context)
                "wifi" -> QuickSetting.Wifi(
                    context,
                    mainHandler
                )

                "bluetooth" -> QuickSetting.Bluetooth(
                    context,
                    mainHandler
                )

                else -> null
            }?.takeIf { quickSetting ->
                // a tile whose check throws is treated as unavailable
                runCatching { quickSetting.checkSuccess }.getOrDefault(false)
            }
        }.toMutableList()
    }

    /**
     * Declared before recyclerView because that initializer reads controller. The slider starts
     * disabled until onStart.
     */
    private val controller = PositiveOneController().apply {
        setData(EmergencySliderState(context, false), tiles, this@PositiveOne)
    }

    /**
     * True means the next onEnd, onPause or onResume destroys the ad. Only onItemAction clears it,
     * and each of those handlers sets it back to true.
     */
    private var skipResume = true

    /**
     * Inflates into this view, then configures the list. If the layout has no recycler_view, this
     * stays null and dragging and padding are skipped.
     */
    private val recyclerView: EpoxyRecyclerView? = run {
        View.inflate(context, R.layout.layout_positive_one, this)
        val spacingPx = context.resources.getDimensionPixelSize(R.dimen.workspace_card_item_spacing)
        findViewById<EpoxyRecyclerView>(R.id.recycler_view)?.apply epoxyRecyclerView@{
            // The controller copies the grid's span count so its lookup can give the title and
            // slider the full width and each tile one span.
            val gridLayoutManager = layoutManager as GridLayoutManager
            controller.spanCount = gridLayoutManager.spanCount
            gridLayoutManager.spanSizeLookup = controller.spanSizeLookup
            setItemSpacingPx(spacingPx)
            setController(controller)

            // Drag directions only, no swipe, so tiles can only be dragged, never swiped away.
            val dragDirs = ItemTouchHelper.LEFT or
                    ItemTouchHelper.UP or
                    ItemTouchHelper.RIGHT or
                    ItemTouchHelper.DOWN
            // The directions are drag directions only (no swipe), so tiles can only be dragged,
            // never swiped away. The helper is attached to this list.
            EpoxyTouchHelper.initDragging(controller)
                .withRecyclerView(this@epoxyRecyclerView)
                .withDirections(dragDirs)
                .withTarget(QuickSettingTileModel::class.java)
                .andCallbacks(object : EpoxyTouchHelper.DragCallbacks<QuickSettingTileModel>() {
                    override fun onDragReleased(model: QuickSettingTileModel, itemView: View) {
                    }

                    override fun clearView(model: QuickSettingTileModel, itemView: View) {
                    }

                    // Adapter positions include the title and maybe the slider, so only the offset
                    // is applied to the tile's index in tiles. Example: with title and slider at 0
                    // and 1, tile index 2 sits at position 4; moving it to 6 gives 6 - 4 + 2 = 4.
                    // Tiles dropped by checkSuccess are not saved, so they return at the end as
                    // defaults on the next load.
                    override fun onModelMoved(fromPosition: Int, toPosition: Int, modelBeingMoved: QuickSettingTileModel, itemView: View) {
                        val previousIndex = tiles.indexOf(modelBeingMoved.quickSetting)
                        val oldItem = tiles.removeAt(previousIndex)
                        tiles.add(
                            toPosition - fromPosition + previousIndex,
                            oldItem
                        )
                        context.getLauncherPrefs()
                            .putString("quick_setting_tiles", tiles
                                .joinToString(",") { it.key })
                    }
                })
        }
    }

    /**
     * The lifecycle callbacks below run only when the context is a LifecycleOwner.
     */
    init {
        if (context is LifecycleOwner) {
            context.lifecycle.addObserver(this)
        }
    }

    override fun onItemAction(v: View, quickSetting: QuickSetting) {
        v.performHapticTick()
        context.getAnalytics().logEvent("quick_setting_click") {
            put("screen_name", screenName)
            put("key", quickSetting.key)
        }
        // Cleared so the pause or page end caused by leaving for the launched screen keeps the ad.
        // The direct-launch path below still destroys it at the end.
        skipResume = false
        val intent = quickSetting.getIntent(context)
        intent.addClearTaskFlags()
        // Only intents aimed at this app's own package may go through the ad overlay. A true
        // result means the overlay handled the launch; it is only tried while a fresh ad is held,
        // since without one showOrLaunch starts the screen itself.
        if ((intent.`package` == context.packageName || intent.component?.packageName == context.packageName) &&
            NativeAdOverlayActivity.isAdFresh()
        ) {
            // Returning here skips the destroyAd call at the end.
            if (NativeAdOverlayActivity.showOrLaunch(context, intent, quickSetting.key)) {
                return
            }
        }
        // On failure the error is logged, reported as an exception naming the tile key, and a
        // toast is shown. The ad is destroyed either way.
        ActivityStarter.startActivity(context, intent).onFailure {
            Timber.e(it, "Failed to start activity for quick setting: ${quickSetting.key}")
            context.getAnalytics().reportException(RuntimeException("quick setting error, ${quickSetting.key}", it))
            context.showToast(CoreR.string.toast_activity_not_found)
        }
        NativeAdOverlayActivity.destroyAd()
    }

    override fun setTopOffset(top: Int, bottom: Int) {
        super.setTopOffset(top, bottom)
        // Only the bottom offset is applied to the list, as padding.
        recyclerView?.updatePadding(bottom = bottom)
    }

    /**
     * Runs when the page is selected. It enables the slider and loads an ad ahead of a tile tap,
     * using the application context.
     */
    override fun onStart() {
        WorkspacePageLayout.resumeChildren(this)
        EmbraceUtils.addBreadcrumb("PositiveOne onPageSelected")
        val data = EmergencySliderState(context, true)
        controller.setData(data, tiles, this)

        val adPlacement = context.getString(R.string.native_positive_one)
        NativeAdOverlayActivity.loadAd(
            context.applicationContext,
            adPlacement,
            screenName
        )

        skipResume = true
    }

    /**
     * Runs when the page is left. It disables the slider and drops the ad unless a tile launch
     * cleared skipResume.
     */
    override fun onEnd() {
        WorkspacePageLayout.pauseChildren(this)
        val data = EmergencySliderState(context, false)
        controller.setData(data, tiles, this)
        if (skipResume) {
            NativeAdOverlayActivity.destroyAd()
        }
        skipResume = true
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        NativeAdOverlayActivity.destroyAd()
    }

    /**
     * Unbinds every tile, including tiles bound through the controller's onBind.
     */
    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        tiles.forEach {
            it.unbind(this@PositiveOne)
        }

        if (skipResume) {
            NativeAdOverlayActivity.destroyAd()
        }
        skipResume = true
    }

    /**
     * Binds only tiles not yet marked bound, the same check the controller's tileBound makes, so
     * whichever path runs first binds a tile.
     */
    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        tiles.forEach {
            if (!it.bound) {
                it.bound = true
                it.bind(this@PositiveOne)
            }
        }
        if (skipResume) {
            NativeAdOverlayActivity.destroyAd()
        }
        skipResume = true
    }

    /**
     * Uses the first of three actions that resolves to an activity, in that order; the plain
     * dialer is the last resort. If none resolves, a toast is shown.
     */
    override fun onSlideComplete(view: SlideToCallView) {
        context.getAnalytics().logEvent("emergency_slide_complete") {
            put("screen_name", screenName)
        }
        val action = listOf(
            "com.android.phone.EmergencyDialer.DIAL",
            "android.telephony.action.EMERGENCY_ASSISTANCE",
            "android.intent.action.DIAL",
        ).firstOrNull { candidate ->
            context.packageManager.resolveActivityCompat(Intent(candidate)) != null
        }

        if (action != null) {
            val intent = Intent(action)
            intent.addClearTaskFlags()
            context.startActivity(intent)
        } else {
            context.showToast(CoreR.string.toast_activity_not_found)
        }
    }
}
