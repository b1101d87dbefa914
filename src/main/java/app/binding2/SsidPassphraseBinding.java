/*
 * Binds a Wi-Fi layout's ssid_input and pass_input views to the TwoInputBinding fields. The
 * constructor maps views by id, passes them up, stores itself on the root and marks everything
 * dirty. executeBindings only clears the dirty flags, so no values reach the views.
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
import easy.launcher.qrscanner.view.ContentInputLayout;

public final class SsidPassphraseBinding extends TwoInputBinding {

  @Nullable
  public static final SparseIntArray viewIdToIndex;

  static {
    // Slot 0 is the root, so ids start at 1; the array size 3 covers root plus two inputs.
    viewIdToIndex = new SparseIntArray();
    viewIdToIndex.put(R.id.ssid_input, 1);
    viewIdToIndex.put(R.id.pass_input, 2);
  }

  /**
   * All bits set at start makes hasPendingBindings true before the first invalidateAll; reads and
   * writes take the instance lock.
   */
  public long mDirtyFlags = -1L;

  public SsidPassphraseBinding(
      @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIdToIndex));
  }

  // Views mapped once, before the superclass constructor runs
  private SsidPassphraseBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
    // TwoInputBinding takes (passInput, ssidInput), so pass_input (slot 2) goes first and
    // ssid_input (slot 1) second.
    super(bindingComponent, root,
        (ContentInputLayout) views[2], (ContentInputLayout) views[1]);
    ((LinearLayout) views[0]).setTag(null);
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
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so nothing marks this binding dirty here.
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
