/*
 * Fills the view fields of ActivityZenteRiaBinding from an inflated activity_ime_promo tree and
 * keeps its pending-binding state. sViewsWithIds gives each view id a slot from 1 to 20, and
 * mapBindings walks the tree to fill a 21-slot array in which slot 0 holds the root. The private
 * constructor casts each slot to its field type. invalidateAll marks the binding dirty and
 * requests a rebind, executeBindings clears the flags, and hasPendingBindings reports whether any
 * flag is still set.
 */
package com.android.inputmethod.latin.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.android.inputmethod.latin.R;

public class ActivityZenteRiaBindingImpl extends ActivityZenteRiaBinding {
  /**
   * The layout contains no included layouts that need their own bindings.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Each slot number must match the index cast in the private constructor; for example,
    // R.id.toolbar goes to slot 1, and bindings[1] becomes the MaterialToolbar field.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.setup_step1_card, 2);
    sViewsWithIds.put(R.id.setup_step1_instruction, 3);
    sViewsWithIds.put(R.id.setup_step1, 4);
    sViewsWithIds.put(R.id.setup_step2_card, 5);
    sViewsWithIds.put(R.id.setup_step2_instruction, 6);
    sViewsWithIds.put(R.id.setup_step2, 7);
    sViewsWithIds.put(R.id.setup_options_card, 8);
    sViewsWithIds.put(R.id.setup_options_title, 9);
    sViewsWithIds.put(R.id.keyboard_theme_option, 10);
    sViewsWithIds.put(R.id.keyboard_theme_title, 11);
    sViewsWithIds.put(R.id.keyboard_theme_spinner, 12);
    sViewsWithIds.put(R.id.keyboard_height_option, 13);
    sViewsWithIds.put(R.id.keyboard_height_title, 14);
    sViewsWithIds.put(R.id.keyboard_height_spinner, 15);
    sViewsWithIds.put(R.id.show_voice_key_option, 16);
    sViewsWithIds.put(R.id.setup_more_settings, 17);
    sViewsWithIds.put(R.id.setup_complete, 18);
    sViewsWithIds.put(R.id.ad_frame, 19);
    sViewsWithIds.put(R.id.ad_view, 20);
  }

  /**
   * Any nonzero value means bindings are pending; the constructor's call to invalidateAll replaces
   * this value with 0x1.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
  @NonNull
  private final CoordinatorLayout rootLayout;

  public ActivityZenteRiaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The array size is 21 because it holds the root in slot 0 plus the twenty mapped views in
    // slots 1 to 20.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
  }
  private ActivityZenteRiaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[19]
            , (com.ralvolia.core.ads.view.EetNativeAdView) bindings[20]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.Spinner) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.Spinner) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (com.google.android.material.button.MaterialButton) bindings[18]
            , (com.google.android.material.button.MaterialButton) bindings[17]
            , (com.google.android.material.card.MaterialCardView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (com.google.android.material.card.MaterialCardView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (com.google.android.material.card.MaterialCardView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.CheckedTextView) bindings[16]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[1]
            );
    // The layout tag on the root has served its purpose once mapBindings has used it, so it is
    // cleared. setRootTag then records this binding on the root view.
    this.rootLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Marks the new binding dirty so the first rebind pass runs executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // The lock keeps writes to mDirtyFlags consistent with the read in hasPendingBindings and the
    // clear in executeBindings.
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The binding watches no observable fields, since the local field count is 0, so no field
    // change ever leads to a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // The layout binds no expressions, so clearing the flags is the whole update. After this,
      // hasPendingBindings returns false until invalidateAll runs again.
      mDirtyFlags = 0;
    }
  }
}
