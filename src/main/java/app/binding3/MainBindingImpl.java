/*
 * Feeds the main screen's two lists from two adapters. Each setter stores its adapter and raises
 * its own dirty bit (category 0x1, article 0x2), and invalidateAll sets 0x4. executeBindings takes
 * and clears the bits under the lock, then updates menuList for 0x1 or 0x4 and articleList for 0x2
 * or 0x4. setVariable maps variable ids 15 and 4 onto the two setters.
 */
package app.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;

import easy.launcher.news.R;
import easy.launcher.news.ui.widget.EetNavigationItemView;

public final class MainBindingImpl extends MainBinding {

	/**
	 * mapBindings resolves views with these ids into slots 4 to 8. Slots 0 to 3 (the DrawerLayout
	 * root, articleList, navigationDrawer and menuList) are found by layout tags, which the
	 * constructor clears afterwards.
	 */
	@Nullable
	public static final SparseIntArray sViewsWithIds;

	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.progress_bar, 4);
		sViewsWithIds.put(R.id.empty_text, 5);
		sViewsWithIds.put(R.id.appbar, 6);
		sViewsWithIds.put(R.id.toolbar, 7);
		sViewsWithIds.put(R.id.item_settings, 8);
	}

	public long dirtyFlags = -1L;

	public MainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
	}

	private MainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Slot order differs from parameter order: slot 1 is articleList and slot 3 is menuList,
		// so swapping them would give each list the other's adapter.
		super(bindingComponent, root, (DrawerLayout) bindings[0], (TextView) bindings[5], (EetNavigationItemView) bindings[8], (RecyclerView) bindings[3], (LinearLayout) bindings[2], (ProgressBar) bindings[4], (RecyclerView) bindings[1], (MaterialToolbar) bindings[7]);
		drawerLayout.setTag(null);
		menuList.setTag(null);
		navigationDrawer.setTag(null);
		articleList.setTag(null);
		setRootTag(root);
		// Sets only 0x4, so the first pass applies both adapter fields, null or not.
		invalidateAll();
	}

	@Override
	public final void setArticleAdapter(@Nullable RecyclerView.Adapter articleAdapter) {
		this.articleAdapter = articleAdapter;
		synchronized (this) {
			dirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(4);
		super.requestRebind();
	}

	@Override
	public final void setCategoryAdapter(@Nullable RecyclerView.Adapter categoryAdapter) {
		this.categoryAdapter = categoryAdapter;
		synchronized (this) {
			dirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(15);
		super.requestRebind();
	}

	@Override
	public final void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		RecyclerView.Adapter categoryAdapter = this.categoryAdapter;
		RecyclerView.Adapter articleAdapter = this.articleAdapter;
		// Example: after setArticleAdapter alone the bits are 0x2. Since 0x2 & 0x5 is zero,
		// menuList keeps its adapter, while 0x2 & 0x6 is nonzero, so articleList gets the new one.
		if ((dirtyFlags & 0x5L) != 0) {
			if ((dirtyFlags & 0x5L) != 0) {
				{
					menuList.setAdapter(categoryAdapter);
				}
			}
		}
		if ((dirtyFlags & 0x6L) != 0) {
			if ((dirtyFlags & 0x6L) != 0) {
				{
					articleList.setAdapter(articleAdapter);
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
			dirtyFlags = 4;
		}
		requestRebind();
	}

	@Override
	public final boolean setVariable(int variableId, @Nullable Object variable) {
		boolean variableSet = true;
		if (15 == variableId) {
			setCategoryAdapter((RecyclerView.Adapter) variable);
		} else if (4 == variableId) {
			setArticleAdapter((RecyclerView.Adapter) variable);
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
