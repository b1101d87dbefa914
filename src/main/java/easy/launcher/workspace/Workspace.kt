/*
 * Hosts the home page as a ConstraintLayout that places its own children, shifting top-constrained
 * ones down by bottomInset. While attached it observes the activity-scoped weather model to fill
 * the weather label, and a user-present receiver asks that model to reload. Text colors come from
 * a non-night themed context. After setAllAppsContainer, the sheet callback fades and lifts the
 * children as the all-apps sheet opens.
 */
package easy.launcher.workspace

import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.util.AttributeSet
import android.widget.TextClock
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.annotation.VisibleForTesting
import androidx.appcompat.view.ContextThemeWrapper
import androidx.constraintlayout.core.widgets.ConstraintWidget
import androidx.constraintlayout.widget.ConstraintHelper
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.ColorUtils
import androidx.core.view.forEach
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelLazy
import app.activity2.OnPreDrawOnce
import app.activity2.capitalizeWords
import app.actions.IntPairCallback
import logging.Logger2
import app.network.interceptors.UiState
import app.receiver.UserPresentReceiver
import app.theme.getThemeColorB
import com.ralvolia.api.weather.model.Current
import com.ralvolia.lib.embrace.EmbraceUtils
import easy.launcher.Launcher
import easy.launcher.R
import easy.launcher.allapps.behavior.InterpolatingSheetCallback
import easy.launcher.allapps.view.AllAppsContainerView
import easy.launcher.data.weather.WeatherConditionsViewModel
import easy.launcher.widget.ShadowLayout
import easy.launcher.workspace.widget.hotseat.HotSeatWidgetView
import ui.gesture.GestureConstraintLayout

class Workspace(context: Context, attrs: AttributeSet?) : GestureConstraintLayout(context, attrs), IntPairCallback {
    var bottomInset: Int = 0

    /**
     * Of the IntPairCallback hooks only onStart does anything, leaving a breadcrumb; onEnd and
     * onProgress are empty.
     */
    override fun onStart() {
        EmbraceUtils.addBreadcrumb("Workspace onPageSelected")
    }

    override fun onEnd() {
    }

    /**
     * top becomes the shift onLayout adds to top-constrained children and bottom becomes bottom
     * padding; requestLayout makes both take effect.
     */
    override fun setTopOffset(top: Int, bottom: Int) {
        bottomInset = top
        setPadding(paddingLeft, paddingTop, paddingRight, bottom)
        requestLayout()
    }

    override fun onProgress(f: Float) {
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // If no activity is found, no observer is added, yet the receiver below is still
        // registered.
        Launcher.LauncherNavigator.find(context)?.let { activity ->
            weatherViewModel.currentWeather.observe(activity) { uiState ->
                findViewById<TextView>(R.id.weather_desc)?.let { view ->
                    if (uiState !is UiState.LoadResultSuccess<*>) {
                        view.isVisible = false
                    } else {
                        // Success data must be a Pair whose second item is a Current; any other
                        // type throws ClassCastException.
                        val currentWeather = uiState.data as Pair<*, *>?
                        val weatherInfo = currentWeather?.second as Current?
                        val weatherStatus = weatherInfo?.weather?.firstOrNull()
                        val description = weatherStatus?.description
                        val temp = weatherInfo?.main?.temp?.let { formatTemperature(it) }

                        // Example: temp 21.7 and description "light rain" give "21° • light rain"
                        // before capitalizeWords; any missing piece yields null and hides the
                        // label.
                        val textToDisplay = if (currentWeather != null && weatherInfo != null && weatherStatus != null &&
                            description != null && weatherInfo.main != null && temp != null) {
                            "$temp° • $description"
                        } else {
                            null
                        }

                        view.isVisible = !textToDisplay.isNullOrEmpty()
                        view.text = textToDisplay?.capitalizeWords()
                    }
                }
            }
        }
        weatherReceiver.register(context)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        Launcher.LauncherNavigator.find(context)?.let { activity ->
            weatherViewModel.currentWeather.removeObservers(activity)
        }
        // Unregisters only when the flag is set, clearing it first so a second detach does not
        // unregister again.
        if (weatherReceiver.registered) {
            weatherReceiver.registered = false
            context.unregisterReceiver(weatherReceiver)
        }
    }

    /**
     * Reads ConstraintLayout's private helper list by reflection because onLayout skips super and
     * must update helpers itself; any failure leaves an empty list.
     */
    private val constraintHelpers: List<ConstraintHelper> = try {
            ConstraintLayout::class.java.getDeclaredField("mConstraintHelpers").run {
                isAccessible = true
                get(this@Workspace)
            }  as? List<ConstraintHelper>
        } catch (e: Throwable) {
            null
        } ?: emptyList()

    override fun onFinishInflate() {
        super.onFinishInflate()

        // Copies the configuration with uiMode forced to the non-night value so theme colors
        // resolve the same whatever the system night mode.
        val config = Configuration(context.resources.configuration).apply {
            uiMode = Configuration.UI_MODE_NIGHT_NO
        }
        val darkContext = context.createConfigurationContext(config)
        val themedContext = ContextThemeWrapper(darkContext, R.style.Theme_Workspace)
        val weatherColor = themedContext.getThemeColorB()

        themedContext.obtainStyledAttributes(intArrayOf(R.attr.workspaceColorPrimary)).let { typedArray ->
            val colorPrimary = typedArray.getColor(0, Color.TRANSPARENT)
            typedArray.recycle()

            // 204 of 255 gives the shadow about 80 percent opacity.
            val workspaceTextShadowColor = ColorUtils.setAlphaComponent(colorPrimary, 204)

            findViewById<ShadowLayout>(R.id.shadowLayout)?.let { v ->
                v.setShadowColor(workspaceTextShadowColor)
            }

            findViewById<TextClock>(R.id.timeView)?.let { v ->
                v.setTextColor(weatherColor)
            }
            findViewById<TextClock>(R.id.date)?.let { v ->
                v.setTextColor(weatherColor)
            }
            findViewById<TextClock>(R.id.day)?.let { v ->
                v.setTextColor(weatherColor)
            }
            findViewById<TextView>(R.id.weather_desc)?.let { v ->
                v.setTextColor(weatherColor)
            }
            findViewById<HotSeatWidgetView>(R.id.hotSeatWidget)?.let { v ->
                v.viewTreeObserver.addOnPreDrawListener(OnPreDrawOnce(v) {
                    v.pivotX = v.measuredWidth / 2f
                    v.pivotY = v.measuredHeight.toFloat()
                    true
                })
            }

            hotSeat = findViewById(R.id.hotSeatWidget)
        }
    }

    /**
     * Skips super.onLayout and places each child from its solved widget bounds; every child must
     * carry ConstraintLayout.LayoutParams or the cast throws.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        forEach { child ->
            val lp = (child.layoutParams as ConstraintLayout.LayoutParams)
            val widget: ConstraintWidget = lp.constraintWidget
            val left = widget.x
            // Example: widget.y 120 with bottomInset 48 gives top 168 when topToTop is set, and
            // stays 120 when it is unset.
            val top = when (lp.topToTop) {
                UNSET_VALUE -> widget.y
                else -> widget.y + bottomInset
            }
            child.layout(left, top, left + widget.width, top + widget.height)
        }
        // update constraint helpers layout
        constraintHelpers.forEach { helper ->
            helper.updatePostLayout(this)
        }
    }

    /**
     * The view model comes from the host activity's store, so context must be a ComponentActivity;
     * it is created on first use through weatherViewModel.
     */
    private val weatherViewModelLazy = ViewModelLazy(WeatherConditionsViewModel::class, { (context as ComponentActivity).viewModelStore }, { (context as ComponentActivity).defaultViewModelProviderFactory }, { (context as ComponentActivity).defaultViewModelCreationExtras })

    @VisibleForTesting
    var hotSeat: HotSeatWidgetView? = null
        private set
    private val allAppsBehavior = object : InterpolatingSheetCallback("workspace") {
        // Example: slideOffset 0.5 gives background alpha 127 and child alpha 0, as children reach
        // 0 at 0.25; height 2000 with absoluteSlideOffset 0.5 lifts each child 500 pixels.
        override fun onInterpolatedSlide(absoluteSlideOffset: Float, slideOffset: Float) {
            // Alpha
            this@Workspace.background?.alpha = ((1F - slideOffset) * 255).toInt()

            forEach { view ->
                // Alpha
                view.alpha = (1f - slideOffset * 4).coerceIn(0f, 1f)

                // Translation Y
                view.translationY = -measuredHeight * absoluteSlideOffset / 2f
            }
        }
    }


    private val weatherViewModel by weatherViewModelLazy

    private val weatherReceiver = UserPresentReceiver { _, intent ->
        Logger2.appLogger.log("onReceive: ${intent.action}")
        // A broadcast requests a weather reload by setting loadData, but only while this view is
        // attached.
        if (isAttachedToWindow) {
            weatherViewModel.loadData.value = true
        }
    }

    companion object {
        /**
         * A temperature as whole degrees, e.g. 21.7 gives "21".
         */
        fun formatTemperature(d: Double): String {
            // toInt truncates toward zero, so -3.7 gives "-3".
            return d.toInt().toString()
        }

        private const val UNSET_VALUE = -1
    }

    fun setAllAppsContainer(allAppsContainer: AllAppsContainerView) {
        allAppsContainer.addCallback(allAppsBehavior)
    }
}
