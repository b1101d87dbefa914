/*
 * Binds a banner with two texts over a ConstraintLayout container, using a DefaultLayoutId as its
 * view model. setVariable stores the model and sets bit 1 of propagatedChanges, and invalidateAll
 * sets bit 2. executeBindings reads and clears the flags under the lock. On a dirty pass with a
 * null model, both texts are cleared and, from API 21, the container's background tint is set from
 * color 0.
 */
package app.databinding

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.Converters
import androidx.databinding.adapters.TextViewBindingAdapter
import app.layout.DefaultLayoutId

class SummaryBannerBinding private constructor(
    bindingComponent: DataBindingComponent?,
    contentView: View,
    snapshot: Array<Any?>
) : TextPairBinding(bindingComponent, contentView, snapshot[1] as TextView, snapshot[2] as TextView) {
    /**
     * Dirty flags; -1 forces the first pass to run.
     */
    var propagatedChanges: Long = -1L

    /**
     * Slot 0 of the mapped views is assigned in init, since the base constructor receives only
     * slots 1 and 2.
     */
    val container: ConstraintLayout

    constructor(bindingComponent: DataBindingComponent?, contentView: View) : this(
        bindingComponent,
        contentView,
        ViewDataBinding.mapBindings(bindingComponent, contentView, 3, null, null)
    )

    init {
        first.tag = null
        container = snapshot[0] as ConstraintLayout
        container.tag = null
        second.tag = null
        setRootTag(contentView)
        invalidateAll()
    }

    public override fun executeBindings() {
        val activeChanges = synchronized(this) {
            val flagsValue = propagatedChanges
            propagatedChanges = 0L
            flagsValue
        }
        val textPair: DefaultLayoutId? = this.viewModel
        if ((activeChanges and 3L) != 0L && textPair != null) {
            // Binding a non-null item always fails here
            throw NullPointerException()
        }
        if ((activeChanges and 3L) != 0L) {
            TextViewBindingAdapter.setText(first, null)
            TextViewBindingAdapter.setText(second, null)
            // backgroundTintList on a view is only available from API 21.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                // Color 0 is fully transparent, wrapped as a single-color state list.
                container.backgroundTintList = Converters.convertColorToColorStateList(0)
            }
        }
    }

    /**
     * Any set bit counts as pending.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (propagatedChanges == 0L) {
                return false
            } else {
                return true
            }
        }
    }

    /**
     * Overwrites the flags with 2, enough to pass the mask of 3.
     */
    override fun invalidateAll() {
        synchronized(this) {
            propagatedChanges = 2L
        }
        requestRebind()
    }

    public override fun onFieldChange(positionBase: Int, snapshot: Any?, currentChainPos: Int): Boolean {
        return false
    }

    /**
     * Only id 12 is accepted; on a match the model is stored, bit 1 is set and a rebind is
     * requested.
     */
    override fun setVariable(rangeSize: Int, value: Any?): Boolean {
        if (12 != rangeSize) {
            return false
        }
        viewModel = value as DefaultLayoutId?
        synchronized(this) {
            propagatedChanges = propagatedChanges or 1L
        }
        notifyPropertyChanged(12)
        super.requestRebind()
        return true
    }
}
