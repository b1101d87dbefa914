/*
 * Holds the wallpaper screen's views and one bound variable, the grid's adapter, which both
 * setAdapter and setVariable route through. Setting the adapter marks bit 0 and asks for a rebind.
 * executeBindings then takes and clears the flags under the lock and hands the adapter to the
 * RecyclerView. The toolbar, tabs and progress bars are only exposed as fields and get nothing
 * from binding.
 */
package wallpaperbindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding of feature_wallpapers_tabbed_activity: toolbar with the category tabs, the wallpaper
 * grid with its bound adapter, and the loading and download progress bars.
 */
public final class FeatureWallpapersTabbedActivityBinding extends ViewDataBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // These are the ids for slots 2 to 5. Slot 1, the RecyclerView, is not listed here; it is the
    // view whose tag the constructor clears along with the root's.
    sViewsWithIds.put(com.ralvolia.feature.wallpapers.R.id.toolbar, 2);
    sViewsWithIds.put(com.ralvolia.feature.wallpapers.R.id.tab_layout, 3);
    sViewsWithIds.put(com.ralvolia.feature.wallpapers.R.id.progress_bar, 4);
    sViewsWithIds.put(com.ralvolia.feature.wallpapers.R.id.download_progress_bar, 5);
  }

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ProgressBar downloadProgressBar;

  @Bindable
  @Nullable
  public RecyclerView.Adapter mAdapter;

  // bit 0: adapter, bit 1: rebind everything
  public long mDirtyFlags = -1L;

  public FeatureWallpapersTabbedActivityBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Six slots: the root CoordinatorLayout, the grid and the four views mapped above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }

  private FeatureWallpapersTabbedActivityBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0);
    ((CoordinatorLayout) bindings[0]).setTag(null);
    this.recyclerView = (RecyclerView) bindings[1];
    this.recyclerView.setTag(null);
    this.toolbar = (MaterialToolbar) bindings[2];
    this.tabLayout = (TabLayout) bindings[3];
    this.progressBar = (ProgressBar) bindings[4];
    this.downloadProgressBar = (ProgressBar) bindings[5];
    setRootTag(root);
    invalidateAll();
  }

  public void setAdapter(@Nullable RecyclerView.Adapter adapter) {
    this.mAdapter = adapter;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // The same id that setVariable accepts for the adapter.
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Nullable
  public RecyclerView.Adapter getAdapter() {
    return mAdapter;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // This is the full-rebind bit, so the first executeBindings sets the grid's adapter even if
      // setAdapter was never called, in which case it sets null.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // 2 is BR.adapter.
    if (2 == variableId) {
      setAdapter((RecyclerView.Adapter) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    RecyclerView.Adapter adapter = mAdapter;
    // 0x3 covers both bits. After construction the flags are 0x2 and mAdapter is null, so null is
    // set; a later setAdapter(a) gives 0x1, and a is set.
    if ((dirtyFlags & 0x3L) != 0) {
      this.recyclerView.setAdapter(adapter);
    }
  }
}
