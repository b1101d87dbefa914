/*
 * Declares the binding base for the email form, exposing recipient, subject and body input layouts
 * as final fields set once by the constructor. inflate builds the layout detached, with no parent,
 * and returns the concrete subclass made by the data binding library.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import easy.launcher.qrscanner.view.ContentInputLayout;

public abstract class EmailFormBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE = 0;

  @NonNull
  public final ContentInputLayout bodyInput;

  @NonNull
  public final ContentInputLayout recipientInput;

  @NonNull
  public final ContentInputLayout subjectInput;

  /**
   * Parameters come in alphabetical order of field name, body first, so the subclass must pass the
   * body view before the recipient.
   */
  public EmailFormBinding(Object _bindingComponent, View _root,
      ContentInputLayout bodyInput, ContentInputLayout recipientInput,
      ContentInputLayout subjectInput) {
    super(_bindingComponent, _root, 0);
    this.bodyInput = bodyInput;
    this.recipientInput = recipientInput;
    this.subjectInput = subjectInput;
  }

  @NonNull
  public static EmailFormBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<EmailFormBinding>inflateInternal(inflater, easy.launcher.qrscanner.R.layout.qr_create_email, null, false,
        DataBindingUtil.getDefaultComponent());
  }
}
