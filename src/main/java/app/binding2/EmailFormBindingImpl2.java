/*
 * Builds the email form binding. mapBindings fills a four-slot array using sViewsWithIds, with the
 * root in slot 0, and the private constructor passes the three text views to the base class. The
 * only state is mDirtyFlags, set by invalidateAll and cleared by executeBindings, with no view
 * updates in between.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import easy.launcher.qrscanner.R;

public final class EmailFormBindingImpl2 extends EmailFormBinding2  {
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.recipient_text, 1);
    sViewsWithIds.put(R.id.subject_text, 2);
    sViewsWithIds.put(R.id.body_text, 3);
  }

  public EmailFormBindingImpl2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }
  /**
   * The base constructor takes body, recipient, subject in that order, so the slots are passed as
   * 3, 1, 2. For example, recipient_text maps to slot 1 and arrives as the second argument.
   */
  private EmailFormBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (easy.launcher.qrscanner.view.ContentTextLayout) bindings[3]
        , (easy.launcher.qrscanner.view.ContentTextLayout) bindings[1]
        , (easy.launcher.qrscanner.view.ContentTextLayout) bindings[2]
        );
    ((android.widget.LinearLayout) bindings[0]).setTag(null);
    setRootTag(root);
    // Called after the field initializers, so the all-ones starting value becomes 0x1 and a rebind
    // is scheduled.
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
      // Reports any variable id as accepted, though nothing is stored.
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
