/*
 * Copies the text variable into the layout's root TextView. setText, or setVariable with id 9,
 * stores the value, sets bit 0 and asks for a rebind. executeBindings later takes and clears the
 * flags under the object lock and writes mText to the view when either bit is set. The constructor
 * calls invalidateAll, which sets bit 1, so the first pass writes the text even when it is null.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class ColorPickerBindingImpl extends ColorPickerBinding {

  // bit 0: text changed, bit 1: rebind everything
  public long mDirtyFlags = -1L;

  @NonNull
  public final TextView mBoundView0;

  public ColorPickerBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View[] roots) {
    // mapBindings walks the root views and fills a three-slot array: slot 0 is the text view and
    // slots 1 and 2 are the seek bars.
    this(bindingComponent, roots, mapBindings(bindingComponent, roots, 3, null, null));
    }

  private ColorPickerBindingImpl(DataBindingComponent bindingComponent, View[] roots,
      Object[] bindings) {
    // brightnessPickerView comes from index 2 and colorPickerView from index 1. Keep these indices in step
    // with the layout tags.
    super(bindingComponent, roots[0]
        , (com.rtugeek.android.colorseekbar.ColorSeekBar) bindings[2]
        , (com.rtugeek.android.colorseekbar.ColorSeekBar) bindings[1]
        );
    // Clearing the tags after mapBindings has read them leaves the mapped views with no tag.
    this.brightnessPickerView.setTag(null);
    this.colorPickerView.setTag(null);
    this.mBoundView0 = (TextView) bindings[0];
    this.mBoundView0.setTag(null);
    setRootTag(roots);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Assigning rather than OR-ing replaces any pending bits with the full-rebind bit, which
        // the 0x3 mask in executeBindings also accepts.
        mDirtyFlags = 0x2L;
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
    boolean variableSet = false;
    // Only id 9 is accepted; any other id returns false, so the caller learns this binding has no
    // such variable.
    if (9 == variableId) {
      setText((String) variable);
      variableSet = true;
    }
    return variableSet;
  }

  @Override
  public final void setText(@Nullable String Text) {
    this.mText = Text;
    synchronized(this) {
      // The bit is set before the notify and rebind request, so the pass that follows sees bit 0.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(9);
    super.requestRebind();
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
      // Copying and zeroing inside one lock means a setText that arrives during the pass sets
      // fresh bits for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String androidTextView = mText;

    // Mask 0x3 covers both bits. Example: after setText, dirtyFlags is 0x1 and 0x1 & 0x3 is
    // nonzero, so the view is updated; after invalidateAll it is 0x2 and the view is also updated.
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.mBoundView0, androidTextView);
    }
  }
}
