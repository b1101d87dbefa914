/*
 * Declares a card layout with a frame and two text views, plus bindable title and subtitle
 * strings. Subclasses implement the two setters. The getters return mTitle and mSubtitle directly,
 * so a setter must store into those fields for its value to be visible here, even before any
 * binding pass. inflate builds the concrete binding from R.layout.welcome_page_simple_base with
 * the default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import easy.launcher.R;

/**
 * Base binding for a title and subtitle card. The implementation shows mTitle in titleText and
 * mSubtitle in message.
 */
public abstract class TitleSubtitleBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView titleText;

  @Bindable
  public String mSubtitle;

  @Bindable
  public String mTitle;

  static {
    DEFAULT_VALUE = 0;
  }

  /**
   * Views are positional: frame, message, titleText. The 0 means no observable fields are tracked.
   */
  public TitleSubtitleBinding(Object _bindingComponent, View _root,
      FrameLayout frame, TextView message, TextView titleText) {
    super(_bindingComponent, _root, 0);
    this.frame = frame;
    this.message = message;
    this.titleText = titleText;
  }

  /**
   * An implementation is expected to store the value in mSubtitle and schedule a rebind, since
   * getSubtitle reads only that field.
   */
  public abstract void setSubtitle(@Nullable String subtitle);

  @Nullable
  public String getSubtitle() {
    return mSubtitle;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  /**
   * With a null root, the inflated view stays detached whatever attachToRoot says.
   */
  @NonNull
  public static TitleSubtitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.welcome_page_simple_base, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
