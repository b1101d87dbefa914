/*
 * Binds the email form. mapBindings places the views with the recipient, subject and body ids in
 * slots 1 to 3 of a four-slot array, with the root LinearLayout in slot 0. The constructor hands
 * those slots to the base class in its parameter order and then calls invalidateAll. No variables
 * exist, so executeBindings only clears the pending flag.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import easy.launcher.qrscanner.R;

public final class EmailFormBindingImpl extends EmailFormBinding  {
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.recipient_input, 1);
    sViewsWithIds.put(R.id.subject_input, 2);
    sViewsWithIds.put(R.id.body_input, 3);
  }

  public long mDirtyFlags = -1L;
  public EmailFormBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Four slots: the root plus the three mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

  private EmailFormBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Order follows the base constructor, not the slot numbers: bindings[3] is the body,
    // bindings[1] the recipient and bindings[2] the subject, matching the table above.
    super(bindingComponent, root
        , (easy.launcher.qrscanner.view.ContentInputLayout) bindings[3]
        , (easy.launcher.qrscanner.view.ContentInputLayout) bindings[1]
        , (easy.launcher.qrscanner.view.ContentInputLayout) bindings[2]
        );
    ((android.widget.LinearLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Bit 0 keeps hasPendingBindings true until the next executeBindings.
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
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
}
