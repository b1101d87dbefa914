/*
 * Holds a shapeable avatar image and a label for a quick-link entry. Three bindable values, the
 * link config, a search listener and a count, are left for a concrete binding to bind. The zero
 * local field count means no observable fields are tracked.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import app.search.QuickLinkItem;
import app.search.SearchListener;

public abstract class ShapeableAvatarBindingBase extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView avatar;

  @NonNull
  public final TextView label;

  @Bindable
  public QuickLinkItem config;

  @Bindable
  public SearchListener viewModel;

  @Bindable
  public Integer count;

  public ShapeableAvatarBindingBase(Object _bindingComponent, View _root,
      ShapeableImageView avatar, TextView label) {
    super(_bindingComponent, _root, 0);
    this.avatar = avatar;
    this.label = label;
  }
}
