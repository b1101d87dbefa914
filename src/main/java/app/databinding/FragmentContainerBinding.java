/*
 * Wraps a layout with an app bar, a toolbar, a close icon and a fragment container, handing those
 * views to ToolbarFragmentBinding while tracking no bound variables. The public constructor maps
 * the inflated tree into a five-slot array, and the private one casts each slot to its view type.
 * invalidateAll then marks the binding dirty, so the next executeBindings has only to clear the
 * flag.
 */
package app.databinding;

import easy.launcher.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class FragmentContainerBinding extends app.databinding.ToolbarFragmentBinding {

  @Nullable
  public static final SparseIntArray viewIdMap = new SparseIntArray();
  static {
    viewIdMap.put(R.id.all_apps_app_bar, 1);
    viewIdMap.put(R.id.all_apps_toolbar, 2);
    viewIdMap.put(R.id.all_apps_close, 3);
    viewIdMap.put(R.id.launcher_apps_fragment_container, 4);
  }

  /**
   * Starts nonzero, so hasPendingBindings already reports true before the constructor's
   * invalidateAll sets it to 1.
   */
  public long dirtyFlags = -1L;

  public FragmentContainerBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null,
        viewIdMap));
  }
  private FragmentContainerBinding(androidx.databinding.DataBindingComponent bindingComponent,
        android.view.View root, Object[] bindings) {
    super(bindingComponent, root
        , (com.google.android.material.appbar.AppBarLayout) bindings[1]
        , (android.widget.ImageView) bindings[3]
        , (com.google.android.material.appbar.MaterialToolbar) bindings[2]
        , (androidx.fragment.app.FragmentContainerView) bindings[4]
        );
    ((LinearLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
}
