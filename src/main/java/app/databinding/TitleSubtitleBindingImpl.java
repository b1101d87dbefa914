/*
 * Connects the card's two strings to its text views. setVariable routes id 22 to setSubtitle and
 * id 25 to setTitle. Each setter stores the string, sets its bit, notifies listeners and schedules
 * a rebind. executeBindings takes and clears the bits, then writes only the views whose mask
 * matches.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralvolia.core.ads.R;
import com.google.android.material.card.MaterialCardView;

/**
 * Binds two strings: subtitle to message (bit 0x1) and title to titleText (bit 0x2). Bit 0x4 is a full
 * invalidation.
 */
public final class TitleSubtitleBindingImpl extends TitleSubtitleBinding  {
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // view ids mapped to binding indices
    sViewsWithIds.put(2131427718, 3);
    // Slot 3 holds the card view and slot 4 the frame; the two text views are found by tag.
    sViewsWithIds.put(R.id.container, 4);
  }
  public long mDirtyFlags = -1L;

  public TitleSubtitleBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 5 slots: 0 root ConstraintLayout, 1 titleText, 2 message, 3 card, 4 frame.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private TitleSubtitleBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root
        , (android.widget.FrameLayout) bindings[4]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    MaterialCardView card = (MaterialCardView) bindings[3];
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Clears the binding tags mapBindings read to find the two text views.
    this.message.setTag(null);
    this.titleText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // 0x4 matches both masks 0x5 and 0x6, so the first pass writes both texts.
        mDirtyFlags = 0x4L;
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
    if (22 == variableId) {
      // A non-String value fails the cast with ClassCastException; null is accepted.
      setSubtitle((java.lang.String) variable);
    }
    else if (25 == variableId) {
      setTitle((java.lang.String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setSubtitle(@Nullable java.lang.String Subtitle) {
    this.mSubtitle = Subtitle;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Notifies with the same id setVariable accepts for this property.
    notifyPropertyChanged(22);
    super.requestRebind();
  }

  @Override
  public final void setTitle(@Nullable java.lang.String Title) {
    this.mTitle = Title;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(25);
    super.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Read after the flags are cleared; a setter that runs during this pass still sets its bit, so
    // its value is written again on the next pass.
    java.lang.String subtitle = mSubtitle;
    java.lang.String title = mTitle;

    // Example: after only setTitle, the flags are 0x2. Since 0x2 & 0x5 is 0, message is left
    // alone, and since 0x2 & 0x6 is 0x2, titleText is written.
    if ((dirtyFlags & 0x5L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.message, subtitle);
    }
    if ((dirtyFlags & 0x6L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, title);
    }
  }
}
