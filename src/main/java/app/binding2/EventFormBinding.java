/*
 * Declares the binding base for the calendar-event form. It holds two ContentDateLayout fields for
 * the start and end, plus ContentInputLayout fields for organizer, location and summary. The
 * constructor stores each view once. inflate builds the layout with no parent and returns the
 * concrete subclass made through the data binding library's default component.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import easy.launcher.qrscanner.view.ContentDateLayout;
import easy.launcher.qrscanner.view.ContentInputLayout;

public abstract class EventFormBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE = 0;

  @NonNull
  public final ContentDateLayout endDateLayout;

  @NonNull
  public final ContentInputLayout locationLayout;

  @NonNull
  public final ContentInputLayout organizerLayout;

  @NonNull
  public final ContentDateLayout startDateLayout;

  @NonNull
  public final ContentInputLayout summaryLayout;

  /**
   * Parameters are ordered alphabetically by field name, so endDateLayout comes before
   * startDateLayout even though the start date holds the lower slot in the subclass's id table.
   */
  public EventFormBinding(Object _bindingComponent, View _root,
      ContentDateLayout endDateLayout, ContentInputLayout locationLayout,
      ContentInputLayout organizerLayout, ContentDateLayout startDateLayout,
      ContentInputLayout summaryLayout) {
    super(_bindingComponent, _root, 0);
    this.endDateLayout = endDateLayout;
    this.locationLayout = locationLayout;
    this.organizerLayout = organizerLayout;
    this.startDateLayout = startDateLayout;
    this.summaryLayout = summaryLayout;
  }

  @NonNull
  public static EventFormBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<EventFormBinding>inflateInternal(inflater, easy.launcher.qrscanner.R.layout.qr_create_calendar_event, null, false,
        DataBindingUtil.getDefaultComponent());
  }
}
