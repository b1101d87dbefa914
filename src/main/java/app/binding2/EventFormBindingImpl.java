/*
 * Binds the event form. mapBindings reads the static id table and puts the start, end, organizer,
 * location and summary views in slots 1 to 5 of a six-slot array, with the root LinearLayout in
 * slot 0. The private constructor passes them to the base class in its alphabetical parameter
 * order and then calls invalidateAll. No variables exist, so executeBindings only clears the
 * pending flag.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import easy.launcher.qrscanner.R;

public final class EventFormBindingImpl extends EventFormBinding  {
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // The two date views take slots 1 and 2. The constructor casts exactly those slots to
    // ContentDateLayout, so putting a view of another type at these numbers makes the cast throw
    // ClassCastException.
    sViewsWithIds.put(R.id.start_dt_input, 1);
    sViewsWithIds.put(R.id.end_dt_input, 2);
    sViewsWithIds.put(R.id.organizer_input, 3);
    sViewsWithIds.put(R.id.location_input, 4);
    sViewsWithIds.put(R.id.summary_input, 5);
  }

  public long mDirtyFlags = -1L;
  public EventFormBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Six slots: the root plus five id-bearing views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

  private EventFormBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Example: endDateLayout, the first parameter, reads bindings[2] because R.id.end_dt_input
    // maps to 2, and startDateLayout reads bindings[1].
    super(bindingComponent, root
        , (easy.launcher.qrscanner.view.ContentDateLayout) bindings[2]
        , (easy.launcher.qrscanner.view.ContentInputLayout) bindings[4]
        , (easy.launcher.qrscanner.view.ContentInputLayout) bindings[3]
        , (easy.launcher.qrscanner.view.ContentDateLayout) bindings[1]
        , (easy.launcher.qrscanner.view.ContentInputLayout) bindings[5]
        );
    ((android.widget.LinearLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Bit 0 marks a pass as pending until executeBindings zeroes it.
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
