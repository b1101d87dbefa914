/*
 * Holds the one text input view of a form and offers inflate, which builds the qr_create_text
 * layout through the default binding component and returns its binding.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import easy.launcher.qrscanner.view.ContentInputLayout;

public abstract class TextInputBinding extends ViewDataBinding {
  /**
   * Matches the 0 given to super: no observable fields are tracked.
   */
  public static final int LOCAL_FIELD_COUNT = 0;

  @NonNull
  public final ContentInputLayout textInput;

  public TextInputBinding(Object _bindingComponent, View _root, ContentInputLayout textInput) {
    super(_bindingComponent, _root, 0);
    this.textInput = textInput;
  }

  @NonNull
  public static TextInputBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the caller must place the returned root in a container.
    return ViewDataBinding.<TextInputBinding>inflateInternal(inflater, easy.launcher.qrscanner.R.layout.qr_create_text, null, false,
        DataBindingUtil.getDefaultComponent());
  }
}
