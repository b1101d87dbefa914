/*
 * Binds the scanner's main layout, which has no variables, to its three views. The static table
 * maps the toolbar, pager and bottom-navigation ids to slots 1 to 3. mapBindings fills a four-slot
 * array with the root CoordinatorLayout in slot 0, and the private constructor casts each slot
 * into its field. mDirtyFlags is the only state: invalidateAll sets it, hasPendingBindings reports
 * it, and executeBindings clears it without touching any view.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Binding of qr_activity_scanner_main: toolbar, page pager and the bottom navigation that selects the page.
 */
public final class ScannerMainBinding extends ViewDataBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(easy.launcher.qrscanner.R.id.toolbar, 1);
    sViewsWithIds.put(easy.launcher.qrscanner.R.id.view_pager, 2);
    sViewsWithIds.put(easy.launcher.qrscanner.R.id.bottom_nav, 3);
  }

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final BottomNavigationView bottomNav;

  // bit 0: rebind everything
  public long mDirtyFlags = -1L;

  public ScannerMainBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The count 4 is the root plus the three ids in sViewsWithIds. Adding an id to that table
    // needs a larger count here, or its slot would fall outside the array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private ScannerMainBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.toolbar = (MaterialToolbar) bindings[1];
    this.viewPager = (ViewPager2) bindings[2];
    this.bottomNav = (BottomNavigationView) bindings[3];
    ((CoordinatorLayout) bindings[0]).setTag(null);
    setRootTag(root);
    // Sets the flag to 1 and requests a rebind, so one pending pass exists until the first
    // executeBindings clears it.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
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
    // Returns true for any id without storing the value, since the layout binds nothing.
    return true;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      // No variables are bound; clearing the flag ends the pending state.
      mDirtyFlags = 0;
    }
  }
}
