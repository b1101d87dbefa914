/*
 * Base card whose subclass supplies a layout that data binding inflates on the first access of
 * binding, attaching it to the card. On attach, the card registers itself with the view-tree
 * lifecycle owner and hands that owner to the binding. On detach, it unregisters. Each resume
 * recomputes the card background from the theme color, with an alpha derived from the widget
 * transparency preference.
 */
package app.workspace.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import androidx.core.graphics.ColorUtils
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import app.settings.getLauncherPrefs
import app.shadow.enableClipOutline
import app.theme.getThemeColorB
import com.google.android.material.card.MaterialCardView

abstract class BindingCardView<VB : ViewDataBinding> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    // Theme attribute holding the card style
    defStyleAttr: Int = app.R.attr.workspaceCardStyle,
) : MaterialCardView(context, attrs, defStyleAttr), DefaultLifecycleObserver {

    @get:LayoutRes abstract val layoutId: Int

    /**
     * Inflates with attachToParent true, so the first access of binding adds the layout as a child
     * of this card.
     */
    private val bindingLazy = lazy { DataBindingUtil.inflate<VB>(LayoutInflater.from(context), layoutId, this, true) }

    val binding: VB by bindingLazy

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // With no lifecycle owner in the view tree, neither the observer nor the binding owner is
        // set, and onResume never fires.
        findViewTreeLifecycleOwner()?.let { lifecycleOwner ->
            lifecycleOwner.lifecycle.addObserver(this@BindingCardView)
            binding.lifecycleOwner = lifecycleOwner
        }
    }

    override fun onDetachedFromWindow() {
        // Looks the owner up again instead of keeping it from attach; if none is found, nothing is
        // removed.
        findViewTreeLifecycleOwner()?.lifecycle?.removeObserver(this@BindingCardView)
        super.onDetachedFromWindow()
    }

    /**
     * Overrides must call super so the background refresh runs; a transparency of 40 gives (1 -
     * 0.4) * 255 = 153 as the alpha applied to the theme color.
     */
    @CallSuper
    override fun onResume(owner: LifecycleOwner) {
        super<DefaultLifecycleObserver>.onResume(owner)
        (context.getLauncherPrefs().let { prefs ->
            (1f - prefs.sharedPreferences.getInt("workspace_widget_transparency", prefs.defaultWidgetTransparency) / 100f)
        } * 255).toInt()
            .let { alpha ->
                ColorUtils.setAlphaComponent(context.getThemeColorB(), alpha)
            }.also(::setCardBackgroundColor)
    }

    /**
     * enableClipOutline is skipped in edit mode.
     */
    init {
        if (!isInEditMode) {
            enableClipOutline()
        }
    }
}
