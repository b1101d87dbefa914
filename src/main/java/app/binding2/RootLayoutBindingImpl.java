/*
 * Binds a layout whose only referenced view is its root. mapBindings fills a one-slot array with
 * no id map, and the root in slot 0 becomes rootLayout. Afterwards the only state is mDirtyFlags,
 * set by invalidateAll and cleared by executeBindings.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public final class RootLayoutBindingImpl extends RootLayoutBinding  {

  public RootLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Passing null for the id map means only the root is collected, hence the size of 1.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
  }
  private RootLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (android.widget.LinearLayout) bindings[0]
        );
    // Clears the plain tag that the layout left on the root view; setRootTag then attaches this
    // binding to that same root.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Replaces the all-ones starting flags with 0x1 and schedules the first rebind.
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
