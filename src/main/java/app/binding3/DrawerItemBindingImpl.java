/*
 * Fills a drawer row from a NavCategoryItem and routes its clicks to ItemActions. setVariable
 * stores each variable and sets its own dirty bit (actions 0x1, position 0x2, item 0x4), and
 * invalidateAll sets 0x8. executeBindings swaps the bits out under the lock and updates only the
 * view properties those bits cover. Actions and position never change the view; onItemClick reads
 * them, with the item, at click time.
 */
package app.binding3;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.click.IndexedClickListener;
import easy.launcher.news.ui.widget.EetNavigationItemView;
import news.ItemActions;
import news.NavCategoryItem;

public final class DrawerItemBindingImpl extends DrawerItemBinding implements IndexedClickListener.ClickCallback {

	@Nullable
	public final IndexedClickListener clickHandler;

	public long dirtyFlags = -1L;

	public DrawerItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		super(bindingComponent, root, (EetNavigationItemView) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]);
		navItem.setTag(null);
		setRootTag(root);
		// Created once here with this binding as its ClickCallback and the number 1, and attached
		// to navItem only on a pass that carries the 0x8 bit.
		clickHandler = new IndexedClickListener(this, 1);
		invalidateAll();
	}

	@Override
	public final void onItemClick(int index, View view) {
		ItemActions actions = DrawerItemBindingImpl.this.actions;
		Integer position = this.position;
		NavCategoryItem item = this.item;
		// With no actions set, the click is dropped; item and position may be null and are passed
		// as they are.
		if (actions != null) {
			actions.onItemClick(view, item, position);
		}
	}

	@Override
	public final void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			// Copy and reset under the lock, so a setVariable racing this pass sets bits for the
			// next pass instead of having them lost.
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		String ct = null;
		Drawable dw = null;
		NavCategoryItem item = this.item;
		// Example: setVariable(12, item) leaves 0x4. Because 0x4 & 0xc is nonzero, title and icon
		// are reapplied, while 0x4 & 0x8 is zero and the listener is left alone. A null item sets
		// both to null.
		if ((dirtyFlags & 0xcL) != 0) {
			if (item != null) {
				ct = item.getTitle();
				dw = item.getIcon();
			}
		}
		if ((dirtyFlags & 0xcL) != 0) {
			navItem.setIcon(dw);
			navItem.setTitle(ct);
		}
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
			item = (NavCategoryItem) variable;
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
