/*
 * Wires the event form. sViewsWithIds assigns the start, end, organizer, location and summary ids
 * to slots 1 through 5, and mapBindings fills a six-slot array with the root in slot 0. The
 * private constructor then reorders those slots to fit the base class's alphabetical parameters.
 * After that only mDirtyFlags changes, through invalidateAll and executeBindings.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import easy.launcher.qrscanner.R;

public final class EventFormBindingImpl2 extends EventFormBinding2  {
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.start_dt_text, 1);
    sViewsWithIds.put(R.id.end_dt_text, 2);
    sViewsWithIds.put(R.id.organizer_text, 3);
    sViewsWithIds.put(R.id.location_text, 4);
    sViewsWithIds.put(R.id.summary_text, 5);
  }

  public EventFormBindingImpl2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }
  /**
   * The base order is endDt, location, organizer, startDt, summary, so the slots are passed as 2,
   * 4, 3, 1, 5. For example, start_dt_text is mapped to slot 1 and lands in the fourth argument.
   */
  private EventFormBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (easy.launcher.qrscanner.view.ContentTextLayout) bindings[2]
        , (easy.launcher.qrscanner.view.ContentTextLayout) bindings[4]
        , (easy.launcher.qrscanner.view.ContentTextLayout) bindings[3]
        , (easy.launcher.qrscanner.view.ContentTextLayout) bindings[1]
        , (easy.launcher.qrscanner.view.ContentTextLayout) bindings[5]
        );
    ((android.widget.LinearLayout) bindings[0]).setTag(null);
    setRootTag(root);
    // Replaces the all-ones starting flags with 0x1 and asks for a rebind.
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
      // Every id is accepted and ignored, since there are no variables to store.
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
