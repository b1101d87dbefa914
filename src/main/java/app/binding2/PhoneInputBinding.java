/*
 * Holds the single phone input view of a form and offers inflate, which builds the qr_create_phone
 * layout through the default binding component and returns the binding for it.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import easy.launcher.qrscanner.view.ContentInputLayout;

public abstract class PhoneInputBinding extends ViewDataBinding {
  /**
   * Matches the 0 passed to super: nothing observable is tracked.
   */
  public static final int LOCAL_FIELD_COUNT = 0;

  @NonNull
  public final ContentInputLayout phoneInput;

  public PhoneInputBinding(Object _bindingComponent, View _root, ContentInputLayout phoneInput) {
    super(_bindingComponent, _root, 0);
    this.phoneInput = phoneInput;
  }

  @NonNull
  public static PhoneInputBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is not attached to any parent, so the caller must add it to a container.
    return ViewDataBinding.<PhoneInputBinding>inflateInternal(inflater, easy.launcher.qrscanner.R.layout.qr_create_phone, null, false,
        DataBindingUtil.getDefaultComponent());
  }
}
