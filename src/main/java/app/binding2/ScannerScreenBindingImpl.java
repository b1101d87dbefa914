/*
 * Binds the scanner screen. mapBindings places six id-bearing views in slots 2 to 7, keeps the
 * root LinearLayout in slot 0, and puts a view with no id entry in slot 1; that view becomes the
 * permission message TextView. The only binding expression fills that message from two string
 * resources. It runs on the first pass after the constructor's invalidateAll and again only after
 * another invalidateAll, since nothing else sets the flag.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import easy.launcher.qrscanner.R;

public final class ScannerScreenBindingImpl extends ScannerScreenBinding  {
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Numbering starts at 2 because slot 1 is the permission message, which has no entry in this
    // id table.
    sViewsWithIds.put(R.id.ad_view_container, 2);
    sViewsWithIds.put(R.id.ad_view, 3);
    sViewsWithIds.put(R.id.scanner_container, 4);
    sViewsWithIds.put(R.id.barcode_scanner, 5);
    sViewsWithIds.put(R.id.permission_card, 6);
    sViewsWithIds.put(R.id.permission_button, 7);
  }

  public long mDirtyFlags = -1L;

  @NonNull
  public final TextView permissionMessage;

  public ScannerScreenBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Eight slots: root, message and six ids; slot 4, the scanner container, is mapped but stored
    // by no field.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

  private ScannerScreenBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots go to base parameters by type and order: adView reads 3, its container 2, the scanner
    // 5, the button 7 and the card 6, matching the id table.
    super(bindingComponent, root
        , (com.ralvolia.core.ads.view.EetNativeAdView) bindings[3]
        , (com.google.android.material.card.MaterialCardView) bindings[2]
        , (easy.launcher.qrscanner.view.ScannerView) bindings[5]
        , (com.google.android.material.button.MaterialButton) bindings[7]
        , (com.google.android.material.card.MaterialCardView) bindings[6]
        );
    ((android.widget.LinearLayout) bindings[0]).setTag(null);
    // The message view is held here rather than in the base class, and its tag is cleared like the
    // root's.
    this.permissionMessage = (android.widget.TextView) bindings[1];
    this.permissionMessage.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Bit 0 is the only flag; setting it makes the next executeBindings rewrite the message
        // text.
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
    return variableSet;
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
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The text joins the two resource strings with one space: if app_name is A and the suffix
    // string is B, the view shows "A B". Both strings are looked up through the message view's own
    // Resources.
    if ((dirtyFlags & 0x1L) != 0) {
      TextViewBindingAdapter.setText(this.permissionMessage,
              this.permissionMessage.getResources().getString(easy.launcher.qrscanner.R.string.app_name)
              +
              " "
              +
              this.permissionMessage.getResources().getString(easy.launcher.qrscanner.R.string.scanner_dialog_request_camera_access_suffix));
    }
  }
}
