/*
 * Holds a map-choice button plus latitude and longitude input views, and offers inflate to build
 * them from the qr_create_geo layout. The data binding library supplies the concrete binding for
 * that layout, which finds the three views and passes them to the constructor.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import easy.launcher.qrscanner.view.ContentButtonLayout;
import easy.launcher.qrscanner.view.ContentInputLayout;

public abstract class LocationFormBinding extends ViewDataBinding {
  /**
   * Matches the 0 given to the super constructor: no observable fields are tracked.
   */
  public static final int LOCAL_FIELD_COUNT = 0;

  @NonNull
  public final ContentButtonLayout chooseOnMapButton;

  @NonNull
  public final ContentInputLayout latInput;

  @NonNull
  public final ContentInputLayout lonInput;

  public LocationFormBinding(Object _bindingComponent, View _root,
      ContentButtonLayout chooseOnMapButton, ContentInputLayout latInput, ContentInputLayout lonInput) {
    super(_bindingComponent, _root, 0);
    this.chooseOnMapButton = chooseOnMapButton;
    this.latInput = latInput;
    this.lonInput = lonInput;
  }

  @NonNull
  public static LocationFormBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<LocationFormBinding>inflateInternal(inflater, easy.launcher.qrscanner.R.layout.qr_create_geo, null, false,
        DataBindingUtil.getDefaultComponent());
  }
}
