/*
 * Holds one bindable StaticHeaderItem, mState, for a layout with no exposed views; the base tracks
 * no observed fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.weather.items.StaticHeaderItem;

public abstract class StateBinding extends ViewDataBinding {
  @Bindable
  public StaticHeaderItem mState;

  public StateBinding(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root, 0);
  }
}
