/*
 * Declares the binding base for the contact-entry form. It holds fifteen ContentInputLayout fields
 * and one ContentSpinnerLayout for the country, each final and set once by the constructor.
 * inflate builds the layout with no parent and returns the concrete subclass, whose constructor
 * fills these fields from the library's mapped view array. The binding declares no variables, so
 * it only gives typed access to the form's views.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import easy.launcher.qrscanner.view.ContentInputLayout;
import easy.launcher.qrscanner.view.ContentSpinnerLayout;

public abstract class ContactFormBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE = 0;

  @NonNull
  public final ContentInputLayout addressInput;

  @NonNull
  public final ContentInputLayout birthdayInput;

  @NonNull
  public final ContentInputLayout cityInput;

  @NonNull
  public final ContentInputLayout companyInput;

  @NonNull
  public final ContentSpinnerLayout countrySpinner;

  @NonNull
  public final ContentInputLayout emailInput;

  @NonNull
  public final ContentInputLayout emailWorkInput;

  @NonNull
  public final ContentInputLayout firstNameInput;

  @NonNull
  public final ContentInputLayout lastNameInput;

  @NonNull
  public final ContentInputLayout notesInput;

  @NonNull
  public final ContentInputLayout phoneInput;

  @NonNull
  public final ContentInputLayout phoneWorkInput;

  @NonNull
  public final ContentInputLayout stateInput;

  @NonNull
  public final ContentInputLayout titleInput;

  @NonNull
  public final ContentInputLayout websiteInput;

  @NonNull
  public final ContentInputLayout zipcodeInput;

  /**
   * Parameters arrive in alphabetical order of field name, not in layout order, so the subclass
   * must pass its mapped views in exactly this sequence or fields get the wrong views.
   */
  public ContactFormBinding(Object _bindingComponent, View _root,
      ContentInputLayout addressInput, ContentInputLayout birthdayInput,
      ContentInputLayout cityInput, ContentInputLayout companyInput,
      ContentSpinnerLayout countrySpinner, ContentInputLayout emailInput,
      ContentInputLayout emailWorkInput, ContentInputLayout firstNameInput,
      ContentInputLayout lastNameInput, ContentInputLayout notesInput,
      ContentInputLayout phoneInput, ContentInputLayout phoneWorkInput,
      ContentInputLayout stateInput, ContentInputLayout titleInput,
      ContentInputLayout websiteInput, ContentInputLayout zipcodeInput) {
    // The final 0 tells ViewDataBinding that no local fields are observed, which matches a
    // subclass whose onFieldChange reports no change.
    super(_bindingComponent, _root, 0);
    this.addressInput = addressInput;
    this.birthdayInput = birthdayInput;
    this.cityInput = cityInput;
    this.companyInput = companyInput;
    this.countrySpinner = countrySpinner;
    this.emailInput = emailInput;
    this.emailWorkInput = emailWorkInput;
    this.firstNameInput = firstNameInput;
    this.lastNameInput = lastNameInput;
    this.notesInput = notesInput;
    this.phoneInput = phoneInput;
    this.phoneWorkInput = phoneWorkInput;
    this.stateInput = stateInput;
    this.titleInput = titleInput;
    this.websiteInput = websiteInput;
    this.zipcodeInput = zipcodeInput;
  }

  @NonNull
  public static ContactFormBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false returns a detached view tree, so the caller must add
    // the root to a container itself.
    return ViewDataBinding.<ContactFormBinding>inflateInternal(inflater, easy.launcher.qrscanner.R.layout.qr_create_contact_info, null, false,
        DataBindingUtil.getDefaultComponent());
  }
}
