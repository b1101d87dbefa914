/*
 * Binds a RecyclerView adapter into the ViewPager2 supplied by PagerBinding and installs a
 * ForecastPageTransformer. setVariable with id 2 stores the adapter in mAdapter and sets bit 1,
 * and invalidateAll sets bit 2. executeBindings sets the adapter on either bit but attaches the
 * transformer only on bit 2, so a new adapter on its own keeps the existing transformer.
 */
package app.databinding

import easy.launcher.R
import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.pager.ForecastPageTransformer

class ForecastPagerBinding private constructor(
	bindingComponent: DataBindingComponent?,
	root: View,
	bindings: Array<Any?>,
) : PagerBinding(bindingComponent, root, bindings[1] as ViewPager2?) {

	var dirtyFlags: Long = -1L
	/**
	 * Index 0 of the mapped views is the root FrameLayout and index 1 is the ViewPager2.
	 */
	val rootLayout: FrameLayout = bindings[0] as FrameLayout

	constructor(bindingComponent: DataBindingComponent?, root: View) : this(
		bindingComponent,
		root,
		ViewDataBinding.mapBindings(bindingComponent, root, 3, null, indexedViewIds),
	)

	init {
		rootLayout.tag = null
		viewPager.tag = null
		setRootTag(root)
		invalidateAll()
	}

	public override fun executeBindings() {
		val dirtyFlags = synchronized(this) {
			val flags = this.dirtyFlags
			this.dirtyFlags = 0L
			flags
		}
		val pagerAdapter = this.mAdapter
		if ((3L and dirtyFlags) != 0L) {
			viewPager.adapter = pagerAdapter
		}
		if ((dirtyFlags and 2L) != 0L) {
			// A new transformer instance is created on each full invalidate.
			viewPager.setPageTransformer(ForecastPageTransformer())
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

	public override fun setVariable(variableId: Int, variable: Any?): Boolean {
		var z: Boolean
		if (2 == variableId) {
			mAdapter = variable as RecyclerView.Adapter<*>?
			synchronized(this) { dirtyFlags = dirtyFlags or 1L }
			notifyPropertyChanged(2)
			super.requestRebind()
			z = true
		}
		else {
			z = false
		}
		return z
	}

	companion object {

		@JvmField
		val indexedViewIds: SparseIntArray = SparseIntArray()

		init {
			indexedViewIds.put(R.id.empty_state, 2)
		}
	}
}
