/*
 * Data binding for a result layout with two text views. ssid_text and pass_text map to slots 1 and
 * 2, and the constructor hands both to TextPairBinding. With no variables, a rebind does nothing
 * but clear the dirty flag.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import easy.launcher.qrscanner.R;
import easy.launcher.qrscanner.view.ContentTextLayout;

public final class ResultWifiBinding extends TextPairBinding {

  @Nullable
  public static final SparseIntArray viewIdToIndex;

  static {
    viewIdToIndex = new SparseIntArray();
    viewIdToIndex.put(R.id.ssid_text, 1);
    // Slot 0 is the root LinearLayout, which has no id entry, so mapBindings gets 3 slots: the
    // root plus the two texts.
    viewIdToIndex.put(R.id.pass_text, 2);
  }

  public long mDirtyFlags = -1L;

  public ResultWifiBinding(
      @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIdToIndex));
  }

  // Views mapped once, before the superclass constructor runs
  private ResultWifiBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
    // The network name (index 1) is the primary text and the passphrase (index 2) the secondary.
    super(bindingComponent, root,
        (ContentTextLayout) views[1], (ContentTextLayout) views[2]);
    ((LinearLayout) views[0]).setTag(null);
    // setRootTag ties the root view to this binding before invalidateAll schedules the first
    // rebind.
    setRootTag(root);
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
    // The binding stays pending until executeBindings sets the flags to 0; invalidateAll sets them
    // to 1 again.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
