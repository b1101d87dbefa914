/*
 * Exposes the root LinearLayout of the qr_create_social layout, plus an inflate helper that builds
 * that layout with the default binding component. The root is the only view this binding
 * references, so any child view must be reached through it.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class RootLayoutBinding extends ViewDataBinding {
  /**
   * Same as the 0 passed to super: no observable fields.
   */
  public static final int LOCAL_FIELD_COUNT = 0;

  @NonNull
  public final LinearLayout rootLayout;

  public RootLayoutBinding(Object _bindingComponent, View _root, LinearLayout rootLayout) {
    super(_bindingComponent, _root, 0);
    this.rootLayout = rootLayout;
  }

  @NonNull
  public static RootLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<RootLayoutBinding>inflateInternal(inflater, easy.launcher.qrscanner.R.layout.qr_create_social, null, false,
        DataBindingUtil.getDefaultComponent());
  }
}
