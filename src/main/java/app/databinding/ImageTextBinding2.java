/*
 * Abstract binding for a layout with an image and a label view. It carries three @Bindable
 * variables: a RecentAppItem, an ItemActionListener and an Integer count. It tracks no observable
 * fields, as the 0 passed to the ViewDataBinding constructor shows.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import app.recent.ItemActionListener;
import app.recent.RecentAppItem;

public abstract class ImageTextBinding2 extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final TextView label;

  @Bindable
  public RecentAppItem mImageInfo;

  @Bindable
  public ItemActionListener mTextInfo;

  @Bindable
  public Integer mCount;

  public ImageTextBinding2(Object _bindingComponent, View _root,
      ShapeableImageView image, TextView label) {
    super(_bindingComponent, _root, 0);
    this.image = image;
    this.label = label;
  }
}
