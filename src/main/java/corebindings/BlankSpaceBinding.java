/*
 * Holds a spacer row with no variables. The constructor finds the Space through mapBindings,
 * clears its tag, registers this binding on the root and marks a rebind. executeBindings only
 * clears that mark, after which hasPendingBindings reports false.
 */
package corebindings;

import android.view.View;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of blank_space_binding, an empty spacer row in data-bound lists; nothing is bound.
 */
public final class BlankSpaceBinding extends ViewDataBinding {

  // bit 0: rebind everything
  public long mDirtyFlags = -1L;

  public BlankSpaceBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings is asked for exactly one view, the Space at index 0, with the last two arguments
    // null.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
  }

  private BlankSpaceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    ((Space) bindings[0]).setTag(null);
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
  public final boolean setVariable(int variableId, @Nullable Object variable) {
    // Accepts every variable id and keeps nothing, so setting any variable on this row cannot
    // fail.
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
