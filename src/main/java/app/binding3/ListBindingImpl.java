/*
 * Binds a list screen's RecyclerView to an adapter. setAdapter stores it and sets dirty bit 0x1,
 * and invalidateAll sets bit 0x2. executeBindings takes and clears the bits under the lock, then
 * calls recyclerView.setAdapter when either bit is present.
 */
package app.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;

import easy.launcher.news.R;
import easy.launcher.news.ui.widget.EmptyTextView;

public final class ListBindingImpl extends ListBinding {

	/**
	 * Id-to-slot table for mapBindings: slots 2, 3 and 5 become progressBar, emptyText and
	 * toolbar. Slot 0 (the root) and slot 1 (the RecyclerView) are found by their layout tags
	 * instead.
	 */
	@Nullable
	public static final SparseIntArray sViewsWithIds;

	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.progress_bar, 2);
		sViewsWithIds.put(R.id.empty_text, 3);
		sViewsWithIds.put(R.id.appbar, 4);
		sViewsWithIds.put(R.id.toolbar, 5);
	}

	public long dirtyFlags = -1L;

	public ListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
	}

	private ListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, (EmptyTextView) bindings[3], (ProgressBar) bindings[2], (RecyclerView) bindings[1], (MaterialToolbar) bindings[5]);
		((CoordinatorLayout) bindings[0]).setTag(null);
		recyclerView.setTag(null);
		setRootTag(root);
		// Leaves only bit 0x2 set, so the first pass applies the adapter field even if it is still
		// null.
		invalidateAll();
	}

	@Override
	public final void setAdapter(@Nullable RecyclerView.Adapter adapter) {
		this.adapter = adapter;
		synchronized (this) {
			dirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(4);
		super.requestRebind();
	}

	@Override
	public final void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		RecyclerView.Adapter adapter = this.adapter;
		// Example: setAdapter alone leaves 0x1, and 0x1 & 0x3 is nonzero, so the new adapter, or
		// null to detach one, goes to recyclerView.
		if ((dirtyFlags & 0x3L) != 0) {
			if ((dirtyFlags & 0x3L) != 0) {
				{
					recyclerView.setAdapter(adapter);
				}
			}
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
			dirtyFlags = 2;
		}
		requestRebind();
	}

	@Override
	public final boolean setVariable(int variableId, @Nullable Object variable) {
		boolean variableSet = true;
		// Id 4 is the same id that setAdapter announces through notifyPropertyChanged; any other
		// id is refused.
		if (4 == variableId) {
			setAdapter((RecyclerView.Adapter) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public final boolean onFieldChange(int localFieldId, Object structure, int fieldId) {
		return false;
	}
}
