/*
 * Builds the keypad binding from an inflated layout. sViewsWithIds maps each view id to a slot in
 * a 15-slot array, and mapBindings fills that array from root. The constructor then hands the
 * slots to the base fields. Slot 0 is the ConstraintLayout root, which needs no id entry. With no
 * variables declared, mDirtyFlags only carries the full-invalidation bit 0x1 until the first pass
 * clears it.
 */
package app.databinding;

import easy.launcher.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class NumericKeypadBindingImpl extends NumericKeypadBinding  {
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // view ids mapped to binding indices
    sViewsWithIds.put(com.facebook.R.id.title, 1);
    // Slots must stay unique and below 15, the array size given to mapBindings; title takes slot
    // 1.
    sViewsWithIds.put(R.id.subtitle, 2);
    sViewsWithIds.put(R.id.input_field, 3);
    sViewsWithIds.put(R.id.backspace, 4);
    // Digits 1 to 9 use slots 5 to 13 in order, and digit 0 takes slot 14.
    sViewsWithIds.put(com.ralvolia.core.ads.R.id.button_1, 5);
    sViewsWithIds.put(com.ralvolia.core.ads.R.id.button_2, 6);
    sViewsWithIds.put(com.ralvolia.core.ads.R.id.button_3, 7);
    sViewsWithIds.put(R.id.button_4, 8);
    sViewsWithIds.put(R.id.button_5, 9);
    sViewsWithIds.put(R.id.button_6, 10);
    sViewsWithIds.put(R.id.button_7, 11);
    sViewsWithIds.put(R.id.button_8, 12);
    sViewsWithIds.put(R.id.button_9, 13);
    sViewsWithIds.put(com.ralvolia.core.ads.R.id.button_0, 14);
  }
  /**
   * Starts with every bit set; invalidateAll in the constructor narrows it to 0x1.
   */
  public long mDirtyFlags = -1L;

  public NumericKeypadBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 15 slots: the root plus the 14 id-mapped views.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
  }

  private NumericKeypadBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the base constructor order: backspace, button0 to button9, inputField,
    // subtitleView, titleView. This is not slot order, so button0 comes from slot 14.
    super(bindingComponent, root
        , (android.widget.ImageView) bindings[4]
        , (com.google.android.material.button.MaterialButton) bindings[14]
        , (com.google.android.material.button.MaterialButton) bindings[5]
        , (com.google.android.material.button.MaterialButton) bindings[6]
        , (com.google.android.material.button.MaterialButton) bindings[7]
        , (com.google.android.material.button.MaterialButton) bindings[8]
        , (com.google.android.material.button.MaterialButton) bindings[9]
        , (com.google.android.material.button.MaterialButton) bindings[10]
        , (com.google.android.material.button.MaterialButton) bindings[11]
        , (com.google.android.material.button.MaterialButton) bindings[12]
        , (com.google.android.material.button.MaterialButton) bindings[13]
        , (android.widget.EditText) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Stores this binding on the root so it can be looked up from that view.
    setRootTag(root);
    // Schedules a pass and keeps hasPendingBindings true until executeBindings runs.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only bit this binding uses.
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
    // Stores nothing and schedules nothing, yet returns true for every id.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      // No values are pushed to views; clearing the flags is all a pass does, after which
      // hasPendingBindings returns false.
      mDirtyFlags = 0;
    }
  }
}
