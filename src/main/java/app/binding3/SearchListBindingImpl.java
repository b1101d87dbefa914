/*
 * Binds the search screen's RecyclerView to an adapter, in the same way as ListBindingImpl.
 * setAdapter raises bit 0x1 and invalidateAll raises 0x2. executeBindings takes and clears both
 * under the lock and passes the adapter to recyclerView when either was set. The remaining views
 * are only located and exposed.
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
import com.google.android.material.card.MaterialCardView;

import easy.launcher.news.R;
import easy.launcher.news.ui.widget.EmptyTextView;

public final class SearchListBindingImpl extends SearchListBinding {

	/**
	 * Slots 2 to 6 come from these ids, and searchCard is the view with R.id.search_button in slot
	 * 4. Slot 0, the root, and slot 1, the RecyclerView, are found by layout tags.
	 */
	@Nullable
	public static final SparseIntArray sViewsWithIds;

	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.progress_bar, 2);
		sViewsWithIds.put(R.id.empty_text, 3);
		sViewsWithIds.put(R.id.search_button, 4);
		sViewsWithIds.put(R.id.appbar, 5);
		sViewsWithIds.put(R.id.toolbar, 6);
	}

	public long dirtyFlags = -1L;

	public SearchListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
	}

	private SearchListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Parameter order is emptyText, progressBar, recyclerView, searchCard, toolbar, so slots
		// 3, 2, 1, 4 and 6 must stay in that order to match.
		super(bindingComponent, root, (EmptyTextView) bindings[3], (ProgressBar) bindings[2], (RecyclerView) bindings[1], (MaterialCardView) bindings[4], (MaterialToolbar) bindings[6]);
		((CoordinatorLayout) bindings[0]).setTag(null);
		recyclerView.setTag(null);
		setRootTag(root);
		// Only bit 0x2 is left set, so the first pass applies whatever adapter is stored, even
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
		// Example: invalidateAll leaves 0x2, and 0x2 & 0x3 is nonzero, so the adapter is
		// reapplied; a pass with no bits set does nothing.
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
