/*
 * Abstract binding for a row with title and subtitle text views and an icon image view. Its one
 * @Bindable variable, mDebugItem, holds a MruDebugActivity.MruEntryItem. No observable fields are
 * tracked, as the 0 given to ViewDataBinding shows.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import easy.launcher.settings.MruDebugActivity;

public abstract class MruDebugItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView subtitle;

  @Bindable
  public MruDebugActivity.MruEntryItem mDebugItem;

  public MruDebugItemBinding(Object _bindingComponent, View _root,
      TextView title, ImageView icon, TextView subtitle) {
    super(_bindingComponent, _root, 0);
    this.title = title;
    this.icon = icon;
    this.subtitle = subtitle;
  }
}
