/*
 * Builds the onboarding binding from a layout with a CoordinatorLayout root. sViewsWithIds gives
 * nine view ids slots 1 to 9, and mapBindings fills a ten-slot array from root. The constructor
 * passes those slots to the base fields. With no variables, a binding pass only clears
 * mDirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import easy.launcher.R;
import com.google.android.material.appbar.AppBarLayout;

public final class OnboardingPagerBindingImpl extends OnboardingPagerBinding  {
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // view ids mapped to binding indices
    sViewsWithIds.put(R.id.appbar, 1);
    sViewsWithIds.put(com.ralvolia.core.ads.R.id.toolbar, 2);
    // Slot 3 (button_arrow) and slot 4 (button_subtitle) end up in the fields image and message,
    // so field names and ids differ.
    sViewsWithIds.put(R.id.button_arrow, 3);
    sViewsWithIds.put(R.id.button_subtitle, 4);
    sViewsWithIds.put(R.id.view_pager, 5);
    sViewsWithIds.put(easy.launcher.cpa.R.id.bottom_sheet, 6);
    sViewsWithIds.put(R.id.button_continue, 7);
    sViewsWithIds.put(R.id.opening_logo, 8);
    sViewsWithIds.put(R.id.opening_indicator, 9);
  }
  public long mDirtyFlags = -1L;

  public OnboardingPagerBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 10 slots: root in 0 plus the nine mapped ids.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
  }

  private OnboardingPagerBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Base arguments follow field order, not slot order: bottomSheet 6, image 3, action 7, message
    // 4, indicator 9, logo 8, toolbar 2, viewPager 5.
    super(bindingComponent, root
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
        , (android.widget.ImageView) bindings[3]
        , (com.google.android.material.button.MaterialButton) bindings[7]
        , (android.widget.TextView) bindings[4]
        , (com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator) bindings[9]
        , (android.widget.FrameLayout) bindings[8]
        , (com.google.android.material.appbar.MaterialToolbar) bindings[2]
        , (androidx.viewpager.widget.ViewPager) bindings[5]
        );
    AppBarLayout appbar = (AppBarLayout) bindings[1];
    ((CoordinatorLayout) bindings[0]).setTag(null);
    // Stores this binding on the root so it can be looked up from that view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // One bit is enough as nothing else is tracked; it keeps hasPendingBindings true until the
        // first pass.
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
    // Returns true for every id while storing nothing.
    return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      // With no expressions to evaluate, a pass only resets the flags.
      mDirtyFlags = 0;
    }
  }
}
