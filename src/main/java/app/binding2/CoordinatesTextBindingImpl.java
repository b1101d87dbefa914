/*
 * Wires the coordinates layout. mapBindings puts the root in slot 0 and the views with the
 * lat_text and lon_text ids in slots 1 and 2, and the constructor passes those views to the base
 * class. Only the dirty-flag word changes over time: invalidateAll sets it and executeBindings
 * clears it.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import easy.launcher.qrscanner.R;

public final class CoordinatesTextBindingImpl extends CoordinatesTextBinding  {
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.lat_text, 1);
    sViewsWithIds.put(R.id.lon_text, 2);
  }

  public CoordinatesTextBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Size 3 covers the root plus the two mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }
  /**
   * Slot 1 becomes latText and slot 2 becomes lonText, matching the numbers in sViewsWithIds. A
   * view of another type in either slot throws ClassCastException here.
   */
  private CoordinatesTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (easy.launcher.qrscanner.view.ContentTextLayout) bindings[1]
        , (easy.launcher.qrscanner.view.ContentTextLayout) bindings[2]
        );
    ((android.widget.LinearLayout) bindings[0]).setTag(null);
    setRootTag(root);
    // Sets the flags to 0x1 and schedules the first rebind, so hasPendingBindings stays true until
    // executeBindings runs.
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
  public final boolean setVariable(int variableId, @Nullable Object variable)  {
      // Accepts every variable id without storing anything.
      return true;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
