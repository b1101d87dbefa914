/*
 * Abstract binding for a map layer card with an icon, a label and a container. It holds the item
 * being shown and the selection callbacks as bindable fields for a subclass to read.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import weather.map.selection.MapCallbacks;
import weather.map.selection.MapLayerItem;

public abstract class ImageTextCardBinding extends ViewDataBinding {
  @Bindable
  public MapLayerItem mItemState;

  @Bindable
  public MapCallbacks mSelectionState;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView labelView;

  @NonNull
  public final FrameLayout container;

  public ImageTextCardBinding(View _root, FrameLayout container, ImageView iconView, TextView labelView,
                              Object _bindingComponent) {
    // Zero local fields, so neither bindable value is observed and updates arrive only through
    // setVariable.
    super(_bindingComponent, _root, 0);
    this.iconView = iconView;
    this.labelView = labelView;
    this.container = container;
  }
}
