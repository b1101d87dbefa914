/*
 * Resolves each contact-form view by its resource id. mapBindings uses the static id table to
 * place the sixteen id-bearing views in slots 1 to 16 of a seventeen-slot array, with the root
 * LinearLayout in slot 0. The private constructor then hands those slots to the base class. There
 * is no bound variable, so the dirty flag only records that a pass is pending and executeBindings
 * just clears it.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import easy.launcher.qrscanner.R;

public final class ContactFormBindingImpl extends ContactFormBinding  {
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slot numbers here are the same numbers the constructor reads when it casts bindings[n];
    // changing one without the other gives a field the wrong view.
    sViewsWithIds.put(R.id.first_name_input, 1);
    sViewsWithIds.put(R.id.last_name_input, 2);
    sViewsWithIds.put(R.id.phone_input, 3);
    sViewsWithIds.put(R.id.phone_work_input, 4);
    sViewsWithIds.put(R.id.email_input, 5);
    sViewsWithIds.put(R.id.email_work_input, 6);
    sViewsWithIds.put(R.id.address_input, 7);
    sViewsWithIds.put(R.id.city_input, 8);
    sViewsWithIds.put(R.id.zipcode_input, 9);
    sViewsWithIds.put(R.id.state_input, 10);
    sViewsWithIds.put(R.id.country_input, 11);
    sViewsWithIds.put(R.id.company_input, 12);
    sViewsWithIds.put(R.id.title_input, 13);
    sViewsWithIds.put(R.id.website_input, 14);
    sViewsWithIds.put(R.id.birthday_input, 15);
    sViewsWithIds.put(R.id.notes_input, 16);
  }

  /**
   * Starts at -1, all bits set, until the constructor's invalidateAll replaces it with 0x1.
   */
  public long mDirtyFlags = -1L;
  public ContactFormBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 17 is the array size: the root at slot 0 plus the sixteen slots from the table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
    }

  private ContactFormBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Each index must match the slot given to that field's id in sViewsWithIds. For example,
    // addressInput takes bindings[7] because R.id.address_input maps to 7, and countrySpinner
    // takes bindings[11] from R.id.country_input.
    super(bindingComponent, root
        , (easy.launcher.qrscanner.view.ContentInputLayout) bindings[7]
        , (easy.launcher.qrscanner.view.ContentInputLayout) bindings[15]
        , (easy.launcher.qrscanner.view.ContentInputLayout) bindings[8]
        , (easy.launcher.qrscanner.view.ContentInputLayout) bindings[12]
        , (easy.launcher.qrscanner.view.ContentSpinnerLayout) bindings[11]
        , (easy.launcher.qrscanner.view.ContentInputLayout) bindings[5]
        , (easy.launcher.qrscanner.view.ContentInputLayout) bindings[6]
        , (easy.launcher.qrscanner.view.ContentInputLayout) bindings[1]
        , (easy.launcher.qrscanner.view.ContentInputLayout) bindings[2]
        , (easy.launcher.qrscanner.view.ContentInputLayout) bindings[16]
        , (easy.launcher.qrscanner.view.ContentInputLayout) bindings[3]
        , (easy.launcher.qrscanner.view.ContentInputLayout) bindings[4]
        , (easy.launcher.qrscanner.view.ContentInputLayout) bindings[10]
        , (easy.launcher.qrscanner.view.ContentInputLayout) bindings[13]
        , (easy.launcher.qrscanner.view.ContentInputLayout) bindings[14]
        , (easy.launcher.qrscanner.view.ContentInputLayout) bindings[9]
        );
    ((android.widget.LinearLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Setting bit 0 makes hasPendingBindings return true until executeBindings has run once.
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
    // Zeroing the flags under the lock is the whole pass, since this layout has no expressions to
    // evaluate.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
}
