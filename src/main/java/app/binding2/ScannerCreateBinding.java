/*
 * Finds the create screen's views once and keeps the rebind bookkeeping that ViewDataBinding
 * expects. The layout binds no variables, so a rebind only clears the dirty flag. The public
 * constructor maps the views and passes the array to the private one, which assigns the final
 * fields from it.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Binding of qr_activity_scanner_create: toolbar, the container of the form fragment, the colour button and the create button.
 */
public final class ScannerCreateBinding extends ViewDataBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Slots 1 to 4 follow the root's slot 0, which is why the array size passed to mapBindings is
    // 5.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(easy.launcher.qrscanner.R.id.toolbar, 1);
    sViewsWithIds.put(easy.launcher.qrscanner.R.id.qr_scanner_container, 2);
    sViewsWithIds.put(easy.launcher.qrscanner.R.id.color_picker_button, 3);
    sViewsWithIds.put(easy.launcher.qrscanner.R.id.action_button, 4);
  }

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final MaterialButton colorPickerButton;

  @NonNull
  public final FloatingActionButton actionButton;

  // bit 0: rebind everything
  public long mDirtyFlags = -1L;

  public ScannerCreateBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  /**
   * The 0 passed on is the count of observed local fields; none are watched, which matches
   * onFieldChange returning false.
   */
  private ScannerCreateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.toolbar = (MaterialToolbar) bindings[1];
    this.colorPickerButton = (MaterialButton) bindings[3];
    this.actionButton = (FloatingActionButton) bindings[4];
    ((CoordinatorLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    // Schedules executeBindings rather than running it now.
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
    // Returns true for any id without storing a value, as there is nothing to bind.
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
