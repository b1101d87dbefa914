/*
 * Binds the welcome screen: the continue button forwards clicks to the current WelcomeActivity,
 * and the intro text is filled from an HTML string resource. setActivity, or setVariable with id
 * 1, stores the activity and sets bit 0, while invalidateAll sets bit 1. executeBindings clears
 * the flags under the lock, rewires the button when either bit is set and renders the intro only
 * on bit 1. One ContinueClickListener is kept and retargeted rather than replaced on each bind.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.text.HtmlCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.airbnb.lottie.LottieAnimationView
import com.facebook.R
import com.google.android.material.button.MaterialButton
import easy.launcher.welcome.WelcomeActivity
import io.embrace.android.embracesdk.ViewSwazzledHooks

class WelcomeBinding2 : WelcomeBinding {

    /**
     * Created lazily on a bind with a non-null activity and reused afterwards; only its value
     * changes.
     */
    @JvmField
    var continueListener: ContinueClickListener? = null

    // Bit 0: activity changed, bit 1: static content needs binding
    @JvmField
    var dirtyFlags: Long = -1L

    constructor(
        bindingComponent: DataBindingComponent?,
        root: View
    ) : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, VIEW_IDS))

    private constructor(
        bindingComponent: DataBindingComponent?,
        root: View,
        bindings: Array<Any?>
    ) : super(
        bindingComponent,
        root,
        bindings[3] as LottieAnimationView,
        bindings[8] as ConstraintLayout,  // holder for #bottom_sheet_behavior
        bindings[1] as MaterialButton,
        bindings[2] as TextView,  // intro
        bindings[4] as View
    ) {
        continueButton.setTag(null)
        (bindings[0] as CoordinatorLayout).setTag(null)
        introText.setTag(null)
        setRootTag(root)
        invalidateAll()
    }

    override fun setActivity(activity: WelcomeActivity?) {
        this.mActivity = activity
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x1L
        }
        notifyPropertyChanged(1)
        super.requestRebind()
    }

    public override fun executeBindings() {
        var dirtyFlags = 0x0L
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0L
        }
        val activity = this.mActivity
        val activityDirty = 3L and dirtyFlags
        var listener: ContinueClickListener?
        if (activityDirty != 0L && activity != null) {
            listener = continueListener
            if (listener == null) {
                listener = ContinueClickListener()
                continueListener = listener
            }
            // Retargets the shared listener, which reads this activity when the button is clicked.
            listener.value = activity
        } else {
            listener = null
        }
        if (activityDirty != 0L) {
            continueButton.setOnClickListener(listener)
        }
        // Bit 1 is set only by invalidateAll, so the HTML is parsed on a full rebind and not when
        // only the activity changes.
        if ((dirtyFlags and 2L) != 0L) {
            val tv = introText
            val string = tv.resources.getString(2132020063)
            // An empty string leaves the existing text as it is.
            if (!string.isNullOrEmpty()) {
                tv.text = HtmlCompat.fromHtml(string, 63)
            }
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Replaces pending bits, but since mask 3 includes bit 1, the button is still rewired
            // from the current activity.
            dirtyFlags = 0x2L
        }
        requestRebind()
    }

    public override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (1 == variableId) {
            setActivity(variable as WelcomeActivity?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    class ContinueClickListener : View.OnClickListener {
        @JvmField
        var value: WelcomeActivity? = null

        override fun onClick(view: View) {
            // Runs the Embrace SDK click hook before delegating to the activity.
            ViewSwazzledHooks.OnClickListener._preOnClick(this, view)
            value!!.onContinueClicked(view)
        }
    }

    companion object {

        @JvmField
        val VIEW_IDS = SparseIntArray()

        init {
            // Each entry maps a view id to its slot in the bindings array; the bottom_sheet id
            // maps to slot 8, which the constructor casts to ConstraintLayout.
            VIEW_IDS.put(2131427515, 3)
            VIEW_IDS.put(2131428694, 4)
            VIEW_IDS.put(2131428692, 5)
            VIEW_IDS.put(R.id.title, 6)
            VIEW_IDS.put(2131428613, 7)
            VIEW_IDS.put(easy.launcher.cpa.R.id.bottom_sheet, 8)
        }
    }
}
