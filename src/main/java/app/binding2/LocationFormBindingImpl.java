/*
 * Builds the location form binding from an inflated root. mapBindings fills a four-slot array,
 * with the root in slot 0 and lat_input, lon_input and choose_on_map in slots 1 to 3, and the
 * constructor hands them to the base class. Afterwards only mDirtyFlags changes: invalidateAll
 * sets it and executeBindings clears it without touching any view.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import easy.launcher.qrscanner.R;

public final class LocationFormBindingImpl extends LocationFormBinding  {
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.lat_input, 1);
    sViewsWithIds.put(R.id.lon_input, 2);
    sViewsWithIds.put(R.id.choose_on_map, 3);
  }

  public LocationFormBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }
  /**
   * The button comes first in the base constructor, so it receives slot 3 while the two inputs
   * take slots 1 and 2. A view of a different type in any of these slots throws
   * ClassCastException.
   */
  private LocationFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (easy.launcher.qrscanner.view.ContentButtonLayout) bindings[3]
        , (easy.launcher.qrscanner.view.ContentInputLayout) bindings[1]
        , (easy.launcher.qrscanner.view.ContentInputLayout) bindings[2]
        );
    ((android.widget.LinearLayout) bindings[0]).setTag(null);
    setRootTag(root);
    // Replaces the all-ones starting flags with 0x1 and schedules a rebind.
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
      // Accepts every id without keeping the value.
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
