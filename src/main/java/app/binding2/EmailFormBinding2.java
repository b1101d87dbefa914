/*
 * Exposes the recipient, subject and body ContentTextLayout views of an email form as final
 * fields, filled once by a subclass that finds them in the inflated hierarchy.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import easy.launcher.qrscanner.view.ContentTextLayout;

public abstract class EmailFormBinding2 extends ViewDataBinding {
  @NonNull
  public final ContentTextLayout bodyText;

  @NonNull
  public final ContentTextLayout recipientText;

  @NonNull
  public final ContentTextLayout subjectText;

  /**
   * Parameters follow alphabetical field order, with body first, not the recipient, subject, body
   * order of the id map.
   */
  public EmailFormBinding2(Object _bindingComponent, View _root, ContentTextLayout bodyText,
      ContentTextLayout recipientText, ContentTextLayout subjectText) {
    super(_bindingComponent, _root, 0);
    this.bodyText = bodyText;
    this.recipientText = recipientText;
    this.subjectText = subjectText;
  }
}
