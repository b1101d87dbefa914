/*
 * Binds a layout made of several root views, an icon and a label, to IconLabelBinding2, with no
 * variables to bind. mapBindings scans every root into a three-slot array. Only the first root
 * goes to the parent constructor, while setRootTag tags all roots. invalidateAll sets one dirty
 * bit, which executeBindings clears without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class SearchItemBinding extends app.databinding.IconLabelBinding2 {

  @Nullable
  public static final SparseIntArray viewIdMap = new SparseIntArray();
  static {
    viewIdMap.put(com.facebook.R.id.icon, 1);
    viewIdMap.put(easy.launcher.cpa.R.id.label, 2);
  }

  public long dirtyFlags = -1L;

  /**
   * The roots come in layout order, and roots[0] must exist because it becomes the parent's root
   * view.
   */
  public SearchItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
    this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 3, null,
        viewIdMap));
  }
  private SearchItemBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View[] roots,
        Object[] bindings) {
    super(bindingComponent, roots[0]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    ((ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(roots);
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
