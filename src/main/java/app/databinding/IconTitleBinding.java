/*
 * Abstract binding that exposes four views of an inflated layout: a close-button image, a
 * ShapeableImageView avatar and two text views. Passing 0 to the ViewDataBinding constructor means
 * no observable fields are tracked. The static inflate method creates the concrete binding from
 * its layout resource with the default binding component. It attaches the result to root only when
 * attachToRoot is true.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import easy.launcher.R;

/**
 * Close button, avatar, title and second-line views with no binding variables, so their content is not set
 * by this binding.
 */
public abstract class IconTitleBinding extends ViewDataBinding {
  public static final int defaultId = 0;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ShapeableImageView avatar;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView text2;

  public IconTitleBinding(Object _bindingComponent, View _root,
      ImageView closeButton, ShapeableImageView avatar, TextView title, TextView text2) {
    super(_bindingComponent, _root, 0);
    this.closeButton = closeButton;
    this.avatar = avatar;
    this.title = title;
    this.text2 = text2;
  }

  @NonNull
  public static IconTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The returned binding's fields are the views matched in the inflated layout, so callers read
    // closeButton, avatar, title and text2 directly.
    return ViewDataBinding.inflateInternal(inflater, R.layout.search_suggestion, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
