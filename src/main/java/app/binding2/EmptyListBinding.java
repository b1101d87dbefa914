/*
 * Keeps one bindable string and copies it into the root TextView on the next rebind, whether only
 * the text changed or everything was invalidated.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binding of qr_empty_list: the root text view shows the bound text. Included by the recents
 * screen, which sets the text for the selected tab.
 */
public final class EmptyListBinding extends ViewDataBinding {

  @Bindable
  @Nullable
  public String mText;

  // bit 0: text, bit 1: rebind everything
  public long mDirtyFlags = -1L;

  public EmptyListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // One slot and no id table: the root TextView is the only view mapped.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
  }

  private EmptyListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    ((TextView) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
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
  public final boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = false;
    // 24 is BR.text.
    if (24 == variableId) {
      // A non-String value for this id throws ClassCastException at the cast.
      setText((String) variable);
      variableSet = true;
    }
    return variableSet;
  }

  public final void setText(@Nullable String text) {
    this.mText = text;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Tells property observers of this binding that text changed, before the rebind is scheduled.
    notifyPropertyChanged(24);
    super.requestRebind();
  }

  @Nullable
  public String getText() {
    return mText;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // The flags are read and cleared under the lock, so a setText that arrives during the rebind
      // sets its bit again and causes another pass.
      mDirtyFlags = 0;
    }
    String text = mText;
    // Mask 0x3 covers both bits. After setText the flags are 0x1 and after invalidateAll they are
    // 0x2; 0x1 & 0x3 and 0x2 & 0x3 are both non-zero, so the text is set in either case.
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText((TextView) getRoot(), text);
    }
  }
}
