/*
 * Exposes the phone and message input views of a form, plus an inflate helper that builds it from
 * the qr_create_sms layout with the default binding component. The constructor sets both views
 * once and they never change.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import easy.launcher.qrscanner.view.ContentInputLayout;

public abstract class MessageFormBinding extends ViewDataBinding {
  /**
   * Equals the 0 passed to super: no observable fields are tracked.
   */
  public static final int LOCAL_FIELD_COUNT = 0;

  @NonNull
  public final ContentInputLayout messageInput;

  @NonNull
  public final ContentInputLayout phoneInput;

  public MessageFormBinding(Object _bindingComponent, View _root,
      ContentInputLayout messageInput, ContentInputLayout phoneInput) {
    super(_bindingComponent, _root, 0);
    this.messageInput = messageInput;
    this.phoneInput = phoneInput;
  }

  @NonNull
  public static MessageFormBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<MessageFormBinding>inflateInternal(inflater, easy.launcher.qrscanner.R.layout.qr_create_sms, null, false,
        DataBindingUtil.getDefaultComponent());
  }
}
