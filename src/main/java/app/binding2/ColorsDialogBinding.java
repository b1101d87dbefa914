/*
 * Binds the colour dialog's views for code that sets them up itself. The layout declares no
 * variables, so the binding finds the five id'd views once and then only keeps the rebind
 * bookkeeping that ViewDataBinding expects. The public constructor maps the views and hands the
 * array to the private one, which fills the final fields. inflate inflates qr_dialog_create_colors
 * and returns the binding made for it.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import easy.launcher.qrscanner.view.ColorBarsViewGroup;

/**
 * Binding of qr_dialog_create_colors: a preview, the start and end colour bars, and Cancel / Done.
 */
public final class ColorsDialogBinding extends ViewDataBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Maps each view id to its slot in the array that mapBindings fills. Slot 0 is the root, so
    // the ids take slots 1 to 5 and the size passed to mapBindings is 6.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(easy.launcher.qrscanner.R.id.color_preview, 1);
    sViewsWithIds.put(easy.launcher.qrscanner.R.id.start_color_bars, 2);
    sViewsWithIds.put(easy.launcher.qrscanner.R.id.end_color_bars, 3);
    sViewsWithIds.put(easy.launcher.qrscanner.R.id.btn_cancel_dialog_color, 4);
    sViewsWithIds.put(easy.launcher.qrscanner.R.id.btn_done_dialog_color, 5);
  }

  @NonNull
  public final ImageView colorPreview;

  @NonNull
  public final ColorBarsViewGroup startColorBars;

  @NonNull
  public final ColorBarsViewGroup endColorBars;

  @NonNull
  public final MaterialButton btnCancelDialogColor;

  @NonNull
  public final MaterialButton btnDoneDialogColor;

  // bit 0: rebind everything
  public long mDirtyFlags = -1L;

  public ColorsDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }

  /**
   * Takes the already mapped array so each final field is assigned from one lookup; a cast throws
   * ClassCastException if a view in the layout changes type without this class changing.
   */
  private ColorsDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.colorPreview = (ImageView) bindings[1];
    this.startColorBars = (ColorBarsViewGroup) bindings[2];
    this.endColorBars = (ColorBarsViewGroup) bindings[3];
    this.btnCancelDialogColor = (MaterialButton) bindings[4];
    this.btnDoneDialogColor = (MaterialButton) bindings[5];
    ((LinearLayout) bindings[0]).setTag(null);
    // Once the root's layout tag is cleared, the root is tagged with this binding so the binding
    // can be looked up from the view.
    setRootTag(root);
    // Marks the binding dirty and schedules the first executeBindings.
    invalidateAll();
  }

  @NonNull
  public static ColorsDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ColorsDialogBinding>inflateInternal(inflater, easy.launcher.qrscanner.R.layout.qr_dialog_create_colors, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      // True from construction until executeBindings runs, since invalidateAll sets bit 0.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      // No variables are bound; clearing the flag ends the pending state.
      mDirtyFlags = 0;
    }
  }
}
