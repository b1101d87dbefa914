/*
 * Data binding for a result layout with one text view. The static table maps url_text to slot 1,
 * and the constructor maps the views once and hands slot 1 to SingleTextBinding. The binding has
 * no variables, so a rebind only clears the dirty flag.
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

public final class ResultUrlBinding extends SingleTextBinding {

  @Nullable
  public static final SparseIntArray viewIdToIndex;

  static {
    viewIdToIndex = new SparseIntArray();
    // Slot 0 is the root LinearLayout, which has no id entry, so mapBindings is asked for 2 slots.
    viewIdToIndex.put(R.id.url_text, 1);
  }

  public long mDirtyFlags = -1L;

  public ResultUrlBinding(
      @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 2, null, viewIdToIndex));
  }

  // Views mapped once, before the superclass constructor runs
  private ResultUrlBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
    super(bindingComponent, root, (ContentTextLayout) views[1]);
    ((LinearLayout) views[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // 0x1 is the only dirty bit. invalidateAll marks everything pending and requests a rebind,
      // and executeBindings sets the flags back to 0.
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
