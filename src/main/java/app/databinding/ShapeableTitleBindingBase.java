/*
 * Keeps a shapeable image, a title and three bindable values, a callbacks object, an app row item
 * and a count, for a concrete binding to set and bind. It matches ShapeableItemBindingBase except
 * that the item is an AppRowItem.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import app.allapps2.AllAppsCallbacks;
import app.allapps2.AppRowItem;

public abstract class ShapeableTitleBindingBase extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final TextView title;

  @Bindable
  public AllAppsCallbacks state;

  @Bindable
  public AppRowItem item;

  @Bindable
  public Integer count;

  public ShapeableTitleBindingBase(Object _bindingComponent, View _root,
      ShapeableImageView image, TextView title) {
    super(_bindingComponent, _root, 0);
    this.image = image;
    this.title = title;
  }
}
