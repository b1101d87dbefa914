/*
 * Applies a SpacedDividerItem to a single divider view: its width, height, equal left and right
 * margins, and background. setVariable stores the item in mItem and sets bit 1 of dirtyFlags, and
 * invalidateAll sets bit 2. executeBindings takes and clears both under the object's lock before
 * writing the layout values.
 */
package app.databinding

import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.ViewBindingAdapter
import app.weather.items.SpacedDividerItem

class DividerBinding private constructor(
	bindingComponent: DataBindingComponent?,
	root: View,
	bindings: Array<Any?>,
) : ItemDetailBinding(bindingComponent, root) {

	var dirtyFlags: Long = -1L
	val divider: View

	constructor(bindingComponent: DataBindingComponent?, root: View) : this(
		bindingComponent,
		root,
		ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null),
	)

	init {
		(bindings[0] as ConstraintLayout).tag = null
		// Index 1 of the mapped array is the divider; index 0 is the ConstraintLayout root, whose
		// tag is the only thing changed.
		divider = bindings[1] as View
		divider.tag = null
		setRootTag(root)
		invalidateAll()
	}

	public override fun executeBindings() {
		val dirtyFlags = synchronized(this) {
			val flags = this.dirtyFlags
			this.dirtyFlags = 0L
			flags
		}
		val dividerItem = mItem
		val changed = dirtyFlags and 3L
		var marginPx = 0
		var widthPx = 0
		var heightPx = 0
		var background: Drawable? = null
		// With no item the defaults stay zero and null, so the divider becomes 0 by 0 with no
		// background.
		if (changed != 0L && dividerItem != null) {
			marginPx = dividerItem.marginPx
			widthPx = dividerItem.widthPx
			heightPx = dividerItem.heightPx
			background = dividerItem.background
		}
		if (changed != 0L) {
			// The layout params are edited in place, and the cast needs the parent to supply
			// MarginLayoutParams; top and bottom margins keep their values, so marginPx 16 sets
			// only left and right to 16.
			divider.layoutParams.width = widthPx
			divider.layoutParams.height = heightPx
			val params = divider.layoutParams as ViewGroup.MarginLayoutParams
			params.setMargins(marginPx, params.topMargin, marginPx, params.bottomMargin)
			ViewBindingAdapter.setBackground(divider, background)
		}
	}

	public override fun hasPendingBindings(): Boolean {
		synchronized(this) {
			if (dirtyFlags != 0L) {
				return true
			}
			return false
		}
	}

	public override fun invalidateAll() {
		synchronized(this) { dirtyFlags = 2L }
		requestRebind()
	}

	public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
		return false
	}

	/**
	 * Only variable id 12 is handled; any other id returns false and leaves the flags untouched.
	 */
	public override fun setVariable(variableId: Int, variable: Any?): Boolean {
		var z: Boolean
		if (12 == variableId) {
			mItem = variable as SpacedDividerItem?
			synchronized(this) { dirtyFlags = dirtyFlags or 1L }
			notifyPropertyChanged(12)
			super.requestRebind()
			z = true
		}
		else {
			z = false
		}
		return z
	}
}
