/*
 * Holds direct references to the sixteen ContentTextLayout views of a contact form, so callers can
 * read or fill each field without looking views up by id. A concrete subclass finds the views in
 * the inflated hierarchy and passes them to the constructor. The constructor stores them in final
 * fields that never change afterwards. The class keeps no observable state of its own.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import easy.launcher.qrscanner.view.ContentTextLayout;

public abstract class ContactFormBinding2 extends ViewDataBinding {
  @NonNull
  public final ContentTextLayout addressText;

  @NonNull
  public final ContentTextLayout birthdayText;

  @NonNull
  public final ContentTextLayout cityText;

  @NonNull
  public final ContentTextLayout companyText;

  @NonNull
  public final ContentTextLayout countryText;

  @NonNull
  public final ContentTextLayout emailText;

  @NonNull
  public final ContentTextLayout emailWorkText;

  @NonNull
  public final ContentTextLayout firstNameText;

  @NonNull
  public final ContentTextLayout lastNameText;

  @NonNull
  public final ContentTextLayout notesText;

  @NonNull
  public final ContentTextLayout phoneText;

  @NonNull
  public final ContentTextLayout phoneWorkText;

  @NonNull
  public final ContentTextLayout stateText;

  @NonNull
  public final ContentTextLayout titleText;

  @NonNull
  public final ContentTextLayout websiteText;

  @NonNull
  public final ContentTextLayout zipCodeText;

  /**
   * Parameters arrive in alphabetical order by field name, not in screen order, so a subclass must
   * match each view slot to the right position. Swapping two arguments of the same type would
   * still compile and bind the wrong view.
   */
  public ContactFormBinding2(Object _bindingComponent, View _root,
      ContentTextLayout addressText, ContentTextLayout birthdayText, ContentTextLayout cityText,
      ContentTextLayout companyText, ContentTextLayout countryText, ContentTextLayout emailText,
      ContentTextLayout emailWorkText, ContentTextLayout firstNameText,
      ContentTextLayout lastNameText, ContentTextLayout notesText, ContentTextLayout phoneText,
      ContentTextLayout phoneWorkText, ContentTextLayout stateText, ContentTextLayout titleText,
      ContentTextLayout websiteText, ContentTextLayout zipCodeText) {
    // The 0 tells ViewDataBinding that this binding tracks no observable fields.
    super(_bindingComponent, _root, 0);
    this.addressText = addressText;
    this.birthdayText = birthdayText;
    this.cityText = cityText;
    this.companyText = companyText;
    this.countryText = countryText;
    this.emailText = emailText;
    this.emailWorkText = emailWorkText;
    this.firstNameText = firstNameText;
    this.lastNameText = lastNameText;
    this.notesText = notesText;
    this.phoneText = phoneText;
    this.phoneWorkText = phoneWorkText;
    this.stateText = stateText;
    this.titleText = titleText;
    this.websiteText = websiteText;
    this.zipCodeText = zipCodeText;
  }
}
