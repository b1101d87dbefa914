/*
 * Builds the contact form binding from an already inflated root. mapBindings walks the hierarchy
 * and uses sViewsWithIds to put each view with a known id into a fixed array slot, and the private
 * constructor hands those slots to the base class. The only binding state is the dirty-flag word:
 * invalidateAll sets it and schedules a rebind, executeBindings clears it, and hasPendingBindings
 * reports whether it is still set. No variables or expressions are bound, so a rebind changes no
 * view.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import easy.launcher.qrscanner.R;

public final class ContactFormBindingImpl2 extends ContactFormBinding2  {
  /**
   * Maps a view id to its slot in the bindings array; slot 0 is kept for the root, so the ids take
   * slots 1 through 16.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.first_name_text, 1);
    sViewsWithIds.put(R.id.last_name_text, 2);
    sViewsWithIds.put(R.id.phone_text, 3);
    sViewsWithIds.put(R.id.phone_work_text, 4);
    sViewsWithIds.put(R.id.email_text, 5);
    sViewsWithIds.put(R.id.email_work_text, 6);
    sViewsWithIds.put(R.id.address_text, 7);
    sViewsWithIds.put(R.id.city_text, 8);
    sViewsWithIds.put(R.id.zipcode_text, 9);
    sViewsWithIds.put(R.id.state_text, 10);
    sViewsWithIds.put(R.id.country_text, 11);
    sViewsWithIds.put(R.id.company_text, 12);
    sViewsWithIds.put(R.id.title_text, 13);
    sViewsWithIds.put(R.id.website_text, 14);
    sViewsWithIds.put(R.id.birthday_text, 15);
    sViewsWithIds.put(R.id.notes_text, 16);
  }

  /**
   * The array size 17 is one root slot plus sixteen mapped views, so any mapped slot number above
   * 16 would not fit.
   */
  public ContactFormBindingImpl2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
  }
  /**
   * Slots are chosen per parameter. For example, the first argument is addressText, whose id was
   * mapped to 7, so it receives bindings[7], while firstNameText receives bindings[1].
   */
  private ContactFormBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (easy.launcher.qrscanner.view.ContentTextLayout) bindings[7]
        , (easy.launcher.qrscanner.view.ContentTextLayout) bindings[15]
        , (easy.launcher.qrscanner.view.ContentTextLayout) bindings[8]
        , (easy.launcher.qrscanner.view.ContentTextLayout) bindings[12]
        , (easy.launcher.qrscanner.view.ContentTextLayout) bindings[11]
        , (easy.launcher.qrscanner.view.ContentTextLayout) bindings[5]
        , (easy.launcher.qrscanner.view.ContentTextLayout) bindings[6]
        , (easy.launcher.qrscanner.view.ContentTextLayout) bindings[1]
        , (easy.launcher.qrscanner.view.ContentTextLayout) bindings[2]
        , (easy.launcher.qrscanner.view.ContentTextLayout) bindings[16]
        , (easy.launcher.qrscanner.view.ContentTextLayout) bindings[3]
        , (easy.launcher.qrscanner.view.ContentTextLayout) bindings[4]
        , (easy.launcher.qrscanner.view.ContentTextLayout) bindings[10]
        , (easy.launcher.qrscanner.view.ContentTextLayout) bindings[13]
        , (easy.launcher.qrscanner.view.ContentTextLayout) bindings[14]
        , (easy.launcher.qrscanner.view.ContentTextLayout) bindings[9]
        );
    ((android.widget.LinearLayout) bindings[0]).setTag(null);
    // setRootTag attaches this binding to the root view so the data binding library can return it
    // for that view later.
    setRootTag(root);
    // Runs after the field initializers, so it replaces the all-ones starting value with 0x1 and
    // schedules the first rebind.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    // Reads and writes of mDirtyFlags share this lock, because Java does not guarantee that writes
    // to a plain long field are atomic.
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    // Stays true from construction until executeBindings runs, since invalidateAll leaves the
    // value at 0x1.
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
