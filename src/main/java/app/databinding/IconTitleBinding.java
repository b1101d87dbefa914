package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * Image, avatar, title and subtitle views with no binding variables, so their content is not set
 * by this binding.
 */
public abstract class IconTitleBinding extends ViewDataBinding {
  public static final int defaultId = 0;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ShapeableImageView avatar;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  public IconTitleBinding(Object _bindingComponent, View _root,
      ImageView image, ShapeableImageView avatar, TextView title, TextView subtitle) {
    // Zero observable fields are tracked.
    super(_bindingComponent, _root, 0);
    this.image = image;
    this.avatar = avatar;
    this.title = title;
    this.subtitle = subtitle;
  }
}
