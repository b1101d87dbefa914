/*
 * Binds the tabbed screen and also drives the included empty-list binding. sIncludes tells
 * mapBindings to bind the qr_empty_list layout into slot 1, and sViewsWithIds places the toggle
 * views, tab group and recycler in slots 2 to 6. Invalidation, pending checks, the lifecycle owner
 * and each binding pass are all forwarded to the nested binding, so one call on this object keeps
 * both bindings in step.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public final class MainTabsBindingImpl extends MainTabsBinding  {

  @Nullable
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;
  static {
    // 7 is the slot count: the root at 0, the include at 1 and five id-bearing views at 2 to 6.
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
    // The include belongs to the view at slot 0, the root, and its binding lands in slot 1.
    sIncludes.setIncludes(0, 
            new String[] {"qr_empty_list"},
            new int[] {1},
            new int[] {easy.launcher.qrscanner.R.layout.qr_empty_list});
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(easy.launcher.qrscanner.R.id.toggle_card, 2);
    sViewsWithIds.put(easy.launcher.qrscanner.R.id.toggle_group, 3);
    sViewsWithIds.put(easy.launcher.qrscanner.R.id.scanned_button, 4);
    sViewsWithIds.put(easy.launcher.qrscanner.R.id.created_button, 5);
    sViewsWithIds.put(easy.launcher.qrscanner.R.id.recents_recycler, 6);
  }

  // bit 0: included empty-list binding changed, bit 1: rebind everything
  public long mDirtyFlags = -1L;

  public MainTabsBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Both tables are passed, so one mapBindings call resolves the include and the id-bearing
    // views together.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

  private MainTabsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // tabLayout takes slot 3, the R.id.toggle_group view; slots 2, 4 and 5 are mapped but kept by
    // no field.
    super(bindingComponent, root
        , (EmptyListBinding) bindings[1]
        , (com.airbnb.epoxy.EpoxyRecyclerView) bindings[6]
        , (com.google.android.material.tabs.TabLayout) bindings[3]
        );
    // Registering emptyList as a contained binding links it to this one as its parent.
    setContainedBinding(this.emptyList);
    ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Bit 1 is the full-rebind bit; bit 0 is set only by onChangeEmptyList.
        mDirtyFlags = 0x2L;
    }
    // The nested binding is invalidated too, so its own views are refreshed on the next pass.
    emptyList.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // A pending change in the nested binding counts as pending here, even when this binding's own
    // flags are clear.
    if (emptyList.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public final void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The nested binding gets the same owner, so both bindings share one lifecycle owner.
    emptyList.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      // Local field 0 is the nested emptyList, so its changes are routed to onChangeEmptyList.
      case 0 :
        return onChangeEmptyList((EmptyListBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeEmptyList(EmptyListBinding EmptyList, int fieldId) {
    // Only field id 0 marks this binding dirty; any other id returns false and leaves the flags
    // untouched.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The flags are read only to clear them: this layout has no expressions of its own, so the
    // pass just runs the nested binding's pending bindings.
    executeBindingsOn(emptyList);
  }
}
