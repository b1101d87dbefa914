/*
 * Binds a layout whose root is a CoordinatorLayout and exposes only its toolbar through
 * ToolbarBinding. It declares no bindable variables, so the dirty flag only records whether
 * invalidateAll has run, and executeBindings merely clears it.
 */
package app.binding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;

import easy.launcher.news.R;

public final class AdContainerBindingImpl extends ToolbarBinding {

	/**
	 * Maps view ids to slots in the array that mapBindings fills. Slot 4, the toolbar view, is
	 * passed to ToolbarBinding, and slot 0 holds the CoordinatorLayout root, located by its layout
	 * tag.
	 */
	@Nullable
	public static final SparseIntArray sViewsWithIds;

	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.fragment_container, 1);
		sViewsWithIds.put(R.id.ad_view, 2);
		sViewsWithIds.put(R.id.appbar, 3);
		sViewsWithIds.put(R.id.toolbar, 4);
	}

	public long dirtyFlags = -1L;

	public AdContainerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
	}

	private AdContainerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, (MaterialToolbar) bindings[4]);
		((CoordinatorLayout) bindings[0]).setTag(null);
		setRootTag(root);
		// Sets the flag to 1 and asks for a rebind, so hasPendingBindings reports true until the
		// first executeBindings.
		invalidateAll();
	}

	@Override
	public final void executeBindings() {
		synchronized (this) {
			dirtyFlags = 0L;
		}
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}


	@Override
	public final void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 1;
		}
		requestRebind();
	}

	@Override
	public final boolean setVariable(int variableId, @Nullable Object variable) {
		boolean variableSet = true;
		return variableSet;
	}

	@Override
	public final boolean onFieldChange(int localFieldId, Object structure, int fieldId) {
		return false;
	}
}
