/*
 * Holds an icon view and a label view and three bindable values, a selection handler, an app item
 * and a badge count, for a concrete binding to fill in; the zero passed to ViewDataBinding means
 * no observable fields are tracked.
 */
package app.binding.common;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.chooser.AppInfoItem;
import app.chooser.AppSelectionHandler;

public abstract class ImageLabelBindingBase extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView label;

  @Bindable
  public AppSelectionHandler viewState;

  @Bindable
  public AppInfoItem item;

  @Bindable
  public Integer badgeCount;

  public ImageLabelBindingBase(Object _bindingComponent, View _root,
      ImageView icon, TextView label) {
    super(_bindingComponent, _root, 0);
    this.icon = icon;
    this.label = label;
  }
}
