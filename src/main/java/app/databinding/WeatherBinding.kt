/*
 * Binds a header item to a Lottie animation, a title and a description inside a LinearLayout. The
 * item arrives through setVariable under id 12, which sets bit 0, and invalidateAll sets bit 1.
 * executeBindings reads and clears both bits under the lock and, if either was set, writes all
 * three views together. A non-null item yields the same bundled animation path, its titleRes
 * string as the title and LocationFormatter's text for its entity.
 */
package app.databinding

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import format.LocationFormatter
import app.weather.items.EntityHeaderItem
import com.airbnb.lottie.LottieAnimationView

class WeatherBinding : LottieTextBinding2 {

    @JvmField
    var dirtyFlags: Long = -1L

    @JvmField
    val descriptionView: TextView

    constructor(bindingComponent: DataBindingComponent?, root: View) :
            this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null))

    private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) :
            super(bindingComponent, root, bindings[2] as LottieAnimationView, bindings[3] as TextView) {
        animationView.setTag(null)
        titleView.setTag(null)
        (bindings[0] as LinearLayout).setTag(null)
        descriptionView = bindings[1] as TextView
        descriptionView.setTag(null)
        setRootTag(root)
        invalidateAll()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Assigns instead of ORing, so it replaces any pending bit; bit 1 alone still passes
            // the mask 3 check.
            dirtyFlags = 0x2L
        }
        requestRebind()
    }

    public override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (12 == variableId) {
            item = variable as EntityHeaderItem?
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x1L
            }
            notifyPropertyChanged(12)
            super.requestRebind()
        } else {
            variableSet = false
        }
        return variableSet
    }

    public override fun executeBindings() {
        var dirtyFlags = 0x0L
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0L
        }
        val item = this.item
        val itemDirty = dirtyFlags and 3L
        var animation: String? = null
        var description: String? = null
        var title: String? = null
        // Mask 3 covers bits 0 and 1. For example, after invalidateAll with no item the flags are
        // 2, so all three views receive null.
        if (itemDirty != 0L && item != null) {
            animation = "weather/not-available.json"
            description = LocationFormatter.format(item.entity)
            val context = root.context
            title = context.getString(item.titleRes)
        }
        if (itemDirty != 0L) {
            LottieBindings.setLottieFile(animationView, animation)
            TextViewBindingAdapter.setText(titleView, title)
            TextViewBindingAdapter.setText(descriptionView, description)
        }
    }
}
