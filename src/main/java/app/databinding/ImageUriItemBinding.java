/*
 * Binds a clickable image item whose clicks go to an ImageListener. setVariable stores the
 * listener, position or state, each with its own bit in mDirtyFlags, and schedules a rebind.
 * executeBindings takes and clears the bits and picks the views to update from them. Bit 0x8, set
 * by the constructor through invalidateAll, attaches the click listener to the root. Together with
 * 0x4, it also passes a null Uri to the image.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.click.IndexedClickListener;

public final class ImageUriItemBinding extends ImageOnlyBinding implements IndexedClickListener.ClickCallback {
  /**
   * Pending-change bits: 0x1 listener, 0x2 position, 0x4 state, 0x8 everything. The methods here
   * access it only under synchronized(this).
   */
  public long mDirtyFlags = -1L;

  /**
   * Root layout from slot 0; it receives the click listener.
   */
  @NonNull
  public final ConstraintLayout mboundView0;

  @Nullable
  public final IndexedClickListener mCallback0;

  public ImageUriItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Two slots: 0 the root layout, 1 the image.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
  }

  private ImageUriItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
        );
    // Clears the binding tag that mapBindings used to locate the image.
    this.image.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // listeners
    mCallback0 = new IndexedClickListener(this, 1);
    // Runs last so mCallback0 already exists when the scheduled pass attaches it.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // 0x8 replaces any pending bits and matches both masks in executeBindings.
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
    // type throws ClassCastException at the cast.
    if (11 == variableId) {
      this.mListener = (app.images.ImageListener) variable;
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
      this.mState = (app.images.ImageModel) variable;
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      notifyPropertyChanged(12);
      super.requestRebind();
    }
    else {
      // Unknown ids return false with nothing stored.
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
      // Cleared under the lock so changes made during this pass stay pending for the next.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Mask 0xc is state (0x4) or full (0x8). Setting only the listener (0x1) leaves the image
    // alone: 0x1 & 0xc is 0.
    if ((dirtyFlags & 0xcL) != 0) {
        androidx.databinding.adapters.ImageViewBindingAdapter.setImageUri(this.image, (android.net.Uri) null);
    }
    // Only a full invalidation attaches the listener, because it reads the current fields at click
    // time.
    if ((dirtyFlags & 0x8L) != 0) {
        this.mboundView0.setOnClickListener(mCallback0);
    }
  }

  @Override
  public final void onItemClick(int sourceId, android.view.View callbackArg_0) {
    // localize variables for thread safety
    // listener
    app.images.ImageListener Listener = mListener;
    // listener != null && model != null
    boolean ModelJavaLangObjectNull = false;
    // index
    java.lang.Integer Index = mPosition;
    // model
    app.images.ImageModel Model = mState;

    // The flag is built in two steps: non-null listener first, then ANDed with non-null state.
    // With a listener set but mState null, it ends false and the click is ignored.
    ModelJavaLangObjectNull = (Listener) != (null);
    ModelJavaLangObjectNull = (ModelJavaLangObjectNull) && ((Model) != (null));
    if (ModelJavaLangObjectNull) {
      ViewDataBinding.safeUnbox(Index);
      Listener.onImageClicked();
    }
  }
}
