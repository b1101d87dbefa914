package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for a title and subtitle card. The implementation shows mTitle in title and
 * mSubtitle in message.
 */
public abstract class TitleSubtitleBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView title;

  @Bindable
  public String mSubtitle;

  @Bindable
  public String mTitle;

  static {
    // Set at run time in the static block, so callers do not inline it.
    DEFAULT_VALUE = 0;
  }

  public TitleSubtitleBinding(Object _bindingComponent, View _root,
      FrameLayout container, TextView message, TextView title) {
    super(_bindingComponent, _root, 0);
    this.container = container;
    this.message = message;
    this.title = title;
  }

  /**
   * The setters are abstract so that the implementation can set its dirty bit and request a rebind
   * along with storing the value.
   */
  public abstract void setSubtitle(@Nullable String subtitle);

  public abstract void setTitle(@Nullable String title);
}
