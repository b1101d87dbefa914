/*
 * Wires the form. sViewsWithIds maps phone_input to slot 1 and message_input to slot 2,
 * mapBindings fills a three-slot array with the root at 0, and the constructor passes the two
 * inputs to the base class. The binding state is just mDirtyFlags, set by invalidateAll and
 * cleared by executeBindings.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import easy.launcher.qrscanner.R;

public final class MessageFormBindingImpl extends MessageFormBinding  {
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.phone_input, 1);
    sViewsWithIds.put(R.id.message_input, 2);
  }

  public MessageFormBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }
  /**
   * The base constructor takes messageInput first, so slot 2 is passed before slot 1. Swapping
   * them would still compile, because both are ContentInputLayout.
   */
  private MessageFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (easy.launcher.qrscanner.view.ContentInputLayout) bindings[2]
        , (easy.launcher.qrscanner.view.ContentInputLayout) bindings[1]
        );
    ((android.widget.LinearLayout) bindings[0]).setTag(null);
    setRootTag(root);
    // Runs after the field initializers, turning the all-ones flags into 0x1 and requesting a
    // rebind.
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
