/*
 * Connects a navigation row to ItemActions. setVariable stores actions, position and item and
 * raises bits 0x1, 0x2 and 0x4, invalidateAll raises 0x8, and executeBindings consumes the bits
 * under the lock. Only 0x8 leads to view work, which attaches the click listener. onItemClick
 * reads the three fields when a click arrives, so later setVariable calls take effect without a
 * rebind.
 */
package app.binding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.click.IndexedClickListener;
import easy.launcher.news.ui.widget.EetNavigationItemView;
import news.ItemActions;
import news.NavFollowingItem;

public final class NavigationItemBindingImpl extends NavigationItemBinding implements IndexedClickListener.ClickCallback {

	@Nullable
	public final IndexedClickListener clickHandler;

	public long dirtyFlags = -1L;

	public NavigationItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		super(bindingComponent, root, (EetNavigationItemView) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]);
		navItem.setTag(null);
		setRootTag(root);
		// This binding is passed as the ClickCallback together with the number 1; the listener
		// reaches navItem on the first pass, through bit 0x8.
		clickHandler = new IndexedClickListener(this, 1);
		invalidateAll();
	}

	@Override
	public final void onItemClick(int index, View view) {
		ItemActions actions = NavigationItemBindingImpl.this.actions;
		Integer position = this.position;
		NavFollowingItem item = this.item;
		// Without actions the click is ignored; item and position are forwarded even if null.
		if (actions != null) {
			actions.onItemClick(view, item, position);
		}
	}

	@Override
	public final void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		// Example: setVariable(12, item) leaves 0x4, and 0x4 & 0x8 is zero, so this pass changes
		// nothing on navItem.
		if ((dirtyFlags & 0x8L) != 0) {
			navItem.setOnClickListener(clickHandler);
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
			dirtyFlags = 8;
		}
		requestRebind();
	}

	@Override
	public final boolean setVariable(int variableId, @Nullable Object variable) {
		boolean variableSet = true;
		if (11 == variableId) {
			actions = (ItemActions) variable;
			synchronized (this) {
				dirtyFlags |= 0x1L;
			}
			notifyPropertyChanged(11);
			super.requestRebind();
		} else if (13 == variableId) {
			position = (Integer) variable;
			synchronized (this) {
				dirtyFlags |= 0x2L;
			}
			notifyPropertyChanged(13);
			super.requestRebind();
		} else if (12 == variableId) {
			item = (NavFollowingItem) variable;
			synchronized (this) {
				dirtyFlags |= 0x4L;
			}
			notifyPropertyChanged(12);
			super.requestRebind();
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
