/*
 * Abstract binding for the qr_create_wifi layout exposing two ContentInputLayout views, passInput
 * and ssidInput, with no observable fields tracked. inflate builds it through the data binding
 * library without attaching to a parent.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import easy.launcher.qrscanner.view.ContentInputLayout;

public abstract class TwoInputBinding extends ViewDataBinding {

  public static final int viewCount = 0;

  @NonNull
  public final ContentInputLayout passInput;

  @NonNull
  public final ContentInputLayout ssidInput;

  /**
   * Argument order is passInput before ssidInput; subclasses must pass views in that order.
   */
  public TwoInputBinding(Object bindingComponent, View root,
      ContentInputLayout passInput, ContentInputLayout ssidInput) {
    super(bindingComponent, root, viewCount);
    this.passInput = passInput;
    this.ssidInput = ssidInput;
  }

  @NonNull
  public static TwoInputBinding inflate(@NonNull LayoutInflater inflater) {
    // The concrete class returned is whichever binding the data binding mapper registers for
    // qr_create_wifi.
    return ViewDataBinding.<TwoInputBinding>inflateInternal(inflater, easy.launcher.qrscanner.R.layout.qr_create_wifi, null, false,
        DataBindingUtil.getDefaultComponent());
  }
}
