/*
 * Base for AppShortcutBinding: it keeps the image and title views and the bindable state, item and
 * count. The subclass fills these in setVariable and reads them in executeBindings and its click
 * callbacks. The zero count passed to ViewDataBinding means no observables are watched.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import app.allapps2.AllAppsCallbacks;
import app.allapps2.LauncherAppItem;

public abstract class ShapeableItemBindingBase extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final TextView title;

  @Bindable
  public AllAppsCallbacks state;

  @Bindable
  public LauncherAppItem item;

  @Bindable
  public Integer count;

  public ShapeableItemBindingBase(Object _bindingComponent, View _root,
      ShapeableImageView image, TextView title) {
    super(_bindingComponent, _root, 0);
    this.image = image;
    this.title = title;
  }
}
