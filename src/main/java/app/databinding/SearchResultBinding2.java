/*
 * Declares the image, icon and label views of a search result row, plus three bindable values: an
 * action listener, the row position and a sponsored content item. A subclass fills the views
 * through the constructor and sets the values from setVariable. The base observes no fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import easy.launcher.search.SponsoredContentItem;
import app.search.SearchListener;

public abstract class SearchResultBinding2 extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final TextView label;

  @Bindable
  public SearchListener mActions;

  @Bindable
  public Integer mPosition;

  @Bindable
  public SponsoredContentItem mArticle;

  public SearchResultBinding2(Object _bindingComponent, View _root,
      ImageView icon, ShapeableImageView image, TextView label) {
    super(_bindingComponent, _root, 0);
    this.icon = icon;
    this.image = image;
    this.label = label;
  }
}
