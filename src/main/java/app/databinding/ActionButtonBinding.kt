/*
 * Binds one nullable IntentItem, viewState, to a MaterialButton: each rebind takes the button's
 * text and icon from the item's string and drawable resources, and a tap starts the item's intent.
 * setVariable stores the item, sets dirty bit 0x1 and requests a rebind. executeBindings later
 * takes and clears the bits under the same lock and applies only what they cover. Bit 0x2 means a
 * full rebind; invalidateAll sets it from the init block, and only that bit attaches the click
 * listener.
 */
package app.databinding

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import app.click.IndexedClickListener
import app.weather.items.IntentItem
import com.google.android.material.button.MaterialButton
import com.safedk.android.utils.Logger

class ActionButtonBinding private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>,
) : ViewStateBinding(bindingComponent,
    root),
IndexedClickListener.ClickCallback {

    constructor(bindingComponent: DataBindingComponent?, root: View) :
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null))

    /**
     * mDirtyFlags starts with every bit set, so this stays true until the first executeBindings
     * clears it.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L
        }
        requestRebind()
    }

    /**
     * Variable id 12 is the only one accepted; any other id changes nothing and returns false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (12 == variableId) {
            viewState = variable as IntentItem?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            notifyPropertyChanged(12)
            requestRebind()
        }
        else {
            variableSet = false
        }
        return variableSet
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    /**
     * viewState is read at tap time, so a tap that comes after setVariable but before the rebind
     * already uses the new item; with a null item the tap does nothing. sourceId is not checked
     * because only one listener exists.
     */
    override fun onItemClick(sourceId: Int, callbackArg_0: View) {
        val jViewState = viewState
        val jRoot: View = root
        // viewState != null
        if (jViewState != null) {
            val jRootContext = jRoot.context
            safeStartActivity(jRootContext, jViewState.intent)
        }
    }

    override fun executeBindings() {
        val dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val jViewState: IntentItem? = viewState
        val jRoot: View = root
        var jAndroidxCoreAppAppCompatResourcesGetDrawableJViewStateIconRes: Drawable? = null
        var jRootContextGetStringJViewStateTitleRes: String? = null
        // Mask 0x3 covers a new item (0x1) or a full rebind (0x2). With a null item both locals
        // stay null, so the button's text and icon are cleared instead of keeping the previous
        // item's.
        if (dirtyFlags and 0x3L != 0L) {
            // viewState != null
            if (jViewState != null) {
                val jRootContext = jRoot.context
                jAndroidxCoreAppAppCompatResourcesGetDrawableJViewStateIconRes = ContextCompat.getDrawable(jRootContext, jViewState.iconRes)
                val jRootContext1 = jRoot.context
                jRootContextGetStringJViewStateTitleRes = jRootContext1.getString(jViewState.titleRes)
            }
        }
        // The listener object never changes, so it is attached only on a full rebind.
        if (dirtyFlags and 0x2L != 0L) {
            this.button.setOnClickListener(mCallback1)
        }
        if (dirtyFlags and 0x3L != 0L) {
            TextViewBindingAdapter.setText(this.button, jRootContextGetStringJViewStateTitleRes)
            this.button.icon = jAndroidxCoreAppAppCompatResourcesGetDrawableJViewStateIconRes
        }
    }

    // dirty flag
    var mDirtyFlags: Long = -0x1L
    val container: FrameLayout
    val button: MaterialButton
    val mCallback1: IndexedClickListener?

    companion object {
        @JvmStatic
        fun safeStartActivity(context: Context, intent: Intent?) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
            if (intent == null) {
                return
            }
            context.startActivity(intent)
        }

    }

    /**
     * invalidateAll runs last, after both views and the listener exist, so the first rebind sets
     * text, icon and listener together.
     */
    init {
        this.container = bindings[0] as FrameLayout
        this.container.tag = null
        this.button = bindings[1] as MaterialButton
        this.button.tag = null
        setRootTag(root)
        mCallback1 = IndexedClickListener(this, 1)
        invalidateAll()
    }


}
