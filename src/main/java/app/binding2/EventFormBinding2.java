/*
 * Holds final references to five ContentTextLayout views of an event form: start, end, organizer,
 * location and summary. A subclass finds them in the inflated tree and passes them in alphabetical
 * field order. After that the fields never change.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import easy.launcher.qrscanner.view.ContentTextLayout;

public abstract class EventFormBinding2 extends ViewDataBinding {
  @NonNull
  public final ContentTextLayout endDtText;

  @NonNull
  public final ContentTextLayout locationText;

  @NonNull
  public final ContentTextLayout organizerText;

  @NonNull
  public final ContentTextLayout startDtText;

  @NonNull
  public final ContentTextLayout summaryText;

  public EventFormBinding2(Object _bindingComponent, View _root,
      ContentTextLayout endDtText, ContentTextLayout locationText, ContentTextLayout organizerText,
      ContentTextLayout startDtText, ContentTextLayout summaryText) {
    // The 0 means this binding registers no observable fields.
    super(_bindingComponent, _root, 0);
    this.endDtText = endDtText;
    this.locationText = locationText;
    this.organizerText = organizerText;
    this.startDtText = startDtText;
    this.summaryText = summaryText;
  }
}
