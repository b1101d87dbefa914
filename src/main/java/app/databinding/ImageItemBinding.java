/*
 * Binds a clickable image-and-label list item and sends clicks on its root to refreshUi on the
 * current item. setVariable stores the item, position or placeholder, sets one bit in mDirtyFlags
 * and schedules a rebind. executeBindings then takes and clears those bits to decide what to push.
 * Bit 0x8 stands for a full invalidation, which the constructor sets so the first pass attaches
 * the click listener and passes null to bindBitmapSrc.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.click.IndexedClickListener;
import app.welcome.hilt.PlaceholderItem;
import app.welcome.hilt.WelcomeRefreshable;

public final class ImageItemBinding extends ImageTextBinding3 implements IndexedClickListener.ClickCallback {
  /**
   * Pending-change bits: 0x1 item, 0x2 position, 0x4 placeholder, 0x8 everything. The methods here
   * touch it only under synchronized(this).
   */
  public long mDirtyFlags = -1L;

  /**
   * Root layout from slot 0; the click listener is attached to it.
   */
  @NonNull
  public final ConstraintLayout mboundView0;

  @Nullable
  public final IndexedClickListener mCallback0;

  public ImageItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills a three-slot array from root: 0 the root layout, 1 the image, 2 the label.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
  }

  private ImageItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    // Clears the binding tags that mapBindings read to find these views.
    this.image.setTag(null);
    this.label.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Stores this binding on the root view so it can be looked up from that view later.
    setRootTag(root);
    // listeners
    mCallback0 = new IndexedClickListener(this, 1);
    // Must come after mCallback0 is created, because the pass it schedules attaches that listener.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Replaces any pending bits rather than adding to them; 0x8 alone passes both checks in
        // executeBindings, since 0x8 & 0xc and 0x8 & 0x8 are non-zero.
        mDirtyFlags = 0x8L;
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
    // Each known id stores the value, sets its bit and schedules a rebind. A value of the wrong
    // type fails the cast with ClassCastException. Example: setVariable(13, 4) on clear flags
    // leaves 0x2.
    if (11 == variableId) {
      this.mItem = (WelcomeRefreshable) variable;
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(11);
      super.requestRebind();
    }
    else if (13 == variableId) {
      this.mPosition = (java.lang.Integer) variable;
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      notifyPropertyChanged(13);
      super.requestRebind();
    }
    else if (12 == variableId) {
      PlaceholderItem placeholder = (PlaceholderItem) variable;
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      notifyPropertyChanged(12);
      super.requestRebind();
    }
    else {
      // Unknown ids return false and change no state.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and clearing under the lock means a setVariable arriving during the pass sets bits
      // that survive for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // 0xc is placeholder (0x4) or full (0x8). A change to item or position alone does not reach
    // the image, since 0x3 & 0xc is 0.
    if ((dirtyFlags & 0xcL) != 0) {
        ImageBindingAdapters.bindBitmapSrc(this.image, null);
    }
    // Only a full invalidation attaches the listener; the click reads item and position when it
    // happens, so later variable changes need no reattach.
    if ((dirtyFlags & 0x8L) != 0) {
        this.mboundView0.setOnClickListener(mCallback0);
    }
  }

  @Override
  public final void onItemClick(int sourceId, android.view.View callbackArg_0) {
    // localize variables for thread safety
    // item
    WelcomeRefreshable Item = mItem;
    // item != null
    boolean ItemJavaLangObjectNull = false;
    // index
    java.lang.Integer Index = mPosition;

    // Clicks do nothing until an item is set.
    ItemJavaLangObjectNull = (Item) != (null);
    if (ItemJavaLangObjectNull) {
      ViewDataBinding.safeUnbox(Index);
      Item.refreshUi();
    }
  }
}
