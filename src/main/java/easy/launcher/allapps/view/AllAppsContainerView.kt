/*
 * Hosts the all-apps screen inside a bottom sheet whose behavior is looked up from this view, with
 * a toolbar layout inflated lazily into it. When the view is attached to a window, it observes the
 * view tree's lifecycle. In onCreate it pads the app bar for the status bar, installs the toolbar
 * menus and registers the sheet callbacks. Hiding the sheet runs a one-shot hide listener, which
 * is how menu actions start launcher screens only after the sheet has closed. The status bar
 * switches appearance as the sheet slides, depending on the theme and the current slide offset.
 */
package easy.launcher.allapps.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import androidx.appcompat.view.menu.MenuBuilder
import androidx.core.view.MenuProvider
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.ralvolia.core.analytics.getAnalytics
import utils.ContextUtils
import app.allapps.CounterClickListener
import app.allapps.OnboardingTourController
import app.allapps.OneShotLayoutListener
import app.databinding.ToolbarFragmentBinding
import app.popup2.HintPopupView
import easy.launcher.Launcher
import easy.launcher.R
import easy.launcher.allapps.behavior.AllAppsBottomSheetBehavior
import easy.launcher.allapps.behavior.AllAppsBottomSheetBehavior.SheetStateCallback
import easy.launcher.allapps.behavior.HideImeSheetCallback
import spotlight.SpotlightTracker

class AllAppsContainerView(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs), DefaultLifecycleObserver {
    /**
     * The first access inflates the layout and also attaches it to this view, because
     * attachToParent is true.
     */
    val binding by lazy {
        DataBindingUtil.inflate<ToolbarFragmentBinding>(
            LayoutInflater.from(context), R.layout.all_apps_container, this, true
        )
    }
    /**
     * Keyed by callback name, so addCallback keeps at most one callback per name.
     */
    private val callbacks = mutableMapOf<String, SheetStateCallback>()

    private var onHideListener: (() -> Unit)? = null

    /**
     * Registers [callback] on the bottom sheet, replacing any callback with the same name.
     */
    fun addCallback(callback: SheetStateCallback) {
        removeCallback(callback)
        callbacks[callback.name] = callback
        BottomSheetBehavior.from(this).addBottomSheetCallback(callback)
    }

    /**
     * Detaches both the stored callback with the same name and the given instance. This way,
     * replacing a callback with a new object of the same name leaves no old one attached.
     */
    fun removeCallback(callback: SheetStateCallback) {
        callbacks.remove(callback.name).let {
            if (it != null) {
                BottomSheetBehavior.from(this).removeBottomSheetCallback(it)
            }
        }
        BottomSheetBehavior.from(this).removeBottomSheetCallback(callback)
    }

    /**
     * The listener runs at most once: it is cleared after firing, here or in onHidden, and a later
     * call replaces one still waiting. Passing null cancels a pending one.
     */
    fun setOnHideListener(listener: (() -> Unit)?) {
        onHideListener = listener
        // The check runs after a post, so even for an already hidden sheet the listener runs
        // later, not inside this call.
        post {
            // If the sheet is already hidden, call the listener right away.
            if (bottomSheet.state == BottomSheetBehavior.STATE_HIDDEN) {
                onHideListener?.invoke()
                onHideListener = null
            }
        }
    }

    /** Closes the sheet and runs [action] once it is hidden (an app or screen started from all apps). */
    fun launchAllAppsAfterAnimationEnd(action: () -> Unit) {
        // The listener is set before collapsing so that onHidden finds it when the sheet finishes
        // hiding.
        setOnHideListener(action)
        collapse()
    }

    override fun onCreate(owner: LifecycleOwner) {
        // Root insets are null while the view is not attached to a window; in that case no top
        // padding is applied.
        ViewCompat.getRootWindowInsets(this)?.getInsets(WindowInsetsCompat.Type.systemBars())?.let {
            binding.allAppsAppBar.apply {
                updatePadding(top = it.top)
            }
        }

        binding.icon.setOnClickListener { collapse() }
        binding.toolbar.addMenuProvider(object : MenuProvider {
            @SuppressLint("RestrictedApi")
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.all_apps_toolbar_menu, menu)
                // setOptionalIconsVisible is a restricted MenuBuilder API; any exception from it
                // is ignored and the menu is still shown.
                runCatching {
                    if (menu is MenuBuilder) {
                        menu.setOptionalIconsVisible(true)
                    }
                }
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                when (menuItem.itemId) {
                    R.id.action_settings -> {
                        val launcher = Launcher.find(context)
                        // Each action closes the sheet and waits until it is hidden. If no Launcher
                        // is found, nothing starts, but the item still counts as handled.
                        if (launcher != null) launchAllAppsAfterAnimationEnd { launcher.onStartLauncherSettingsActivity(null) }
                    }
                    R.id.action_wallpaper -> {
                        val launcher = Launcher.find(context)
                        if (launcher != null) launchAllAppsAfterAnimationEnd { launcher.onStartWallpapersChooserActivity(null) }
                    }
                    R.id.action_hidden_apps -> {
                        val launcher = Launcher.find(context)
                        if (launcher != null) launchAllAppsAfterAnimationEnd { launcher.onStartHiddenAppsActivity(null) }
                    }
                    else -> {
                        return false
                    }
                }
                return true
            }
        })
        // The fragment in fragmentContainer must implement MenuProvider, or this cast throws.
        binding.toolbar.addMenuProvider(binding.fragmentContainer.getFragment<Fragment>() as MenuProvider)

        // Add the bottom sheet callbacks.
        addCallback(HideImeSheetCallback())
        addCallback(object : SheetStateCallback() {
          override fun onHidden(bottomSheet: View) {
            onHideListener?.invoke()
            onHideListener = null
          }

            override val name = "all_apps_container"

            // Decided once, when the callback is created. A tour exists only if a Launcher is
            // found and the all_apps flag in the spotlight preferences is still false.
            private var onboardingTour = run {
                val launcher = Launcher.find(context)
                if (launcher != null && !context.getSharedPreferences("spotlight", Context.MODE_PRIVATE)
                        .getBoolean("all_apps", false)) {
                    OnboardingTourController(launcher, binding)
                } else {
                    null
                }
            }

            override fun onExpanded(bottomSheet: View) {
                val tour = onboardingTour
                if (tour != null) {
                    // When the tour completes, it calls SpotlightTracker.markCompleted for
                    // all_apps and logs spotlight_complete with AllAppsEventParams.
                    tour.callback = {
                        SpotlightTracker.markCompleted(context, "all_apps")
                        context.getAnalytics().logEvent("spotlight_complete", AllAppsEventParams)
                    }
                    // Start the tour now if the layout is done, else once it is.
                    val root = tour.binding.root
                    if (ViewCompat.isLaidOut(root) && !root.isLayoutRequested) {
                        val hintView = HintPopupView(tour.launcher)
                        val spotlight = OnboardingTourController.buildSequence(tour, hintView)
                        hintView.setOnClickListener(CounterClickListener(spotlight))
                        spotlight.start()
                    } else {
                        root.addOnLayoutChangeListener(OneShotLayoutListener(tour))
                    }
                }
                // Cleared after the first expansion, so the tour is offered at most once per
                // callback instance, whether or not it started.
                onboardingTour = null
            }

            override fun onSlideProgress(bottomSheet: View, progress: Float, offset: Float) {
                // The icon's rotation follows the offset: 1 gives 0 degrees, 0.5 gives 90 and 0
                // gives 180.
                binding.icon.rotationX = 180 * (1f - offset)
                updateStatusBarAppearance()
            }
        })
    }

    override fun onPause(owner: LifecycleOwner) {}

    override fun onResume(owner: LifecycleOwner) {
        // Re-applies the status bar appearance for the current offset whenever the host resumes.
        updateStatusBarAppearance()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Without a view tree lifecycle owner nothing is observed, so onCreate never runs and no
        // insets, menus or sheet callbacks are set up.
        findViewTreeLifecycleOwner()?.let { owner ->
            owner.lifecycle.addObserver(this)
            binding.lifecycleOwner = owner
        }
    }

    private fun collapse() {
        bottomSheet.state = BottomSheetBehavior.STATE_HIDDEN
        updateStatusBarAppearance()
    }

    /**
     * Acts only when the context is a ComponentActivity. A light status bar is wanted only in a
     * light theme with the offset at 0.75 or more. For example, an offset of 0.8 in a light theme
     * sets it, and 0.5 clears it. The controller is written only when the wanted value differs
     * from the current one.
     */
    fun updateStatusBarAppearance() {
        if (context is ComponentActivity) {
            val lightModeEnabled =
                ContextUtils.isLightTheme(context) && (currentOffset >= 0.75f)
            val statusBarInsetsController = WindowCompat.getInsetsController(
                (context as ComponentActivity).window, binding.root
            )
            val isAppearanceLight = statusBarInsetsController.isAppearanceLightStatusBars
            if (lightModeEnabled && !isAppearanceLight || !lightModeEnabled && isAppearanceLight) {
                WindowCompat.getInsetsController(
                    (context as ComponentActivity).window, binding.root
                ).isAppearanceLightStatusBars = lightModeEnabled
            }
        }
    }

    val currentOffset: Float
        get() {
            // Requires the behavior attached to this view to be an AllAppsBottomSheetBehavior; any
            // other behavior type makes this cast throw.
            return (BottomSheetBehavior.from(this) as AllAppsBottomSheetBehavior<AllAppsContainerView>).slideOffset
        }

    private val bottomSheet: BottomSheetBehavior<AllAppsContainerView>
        get() {
            return BottomSheetBehavior.from(this)
        }

}
