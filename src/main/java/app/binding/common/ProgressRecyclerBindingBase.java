/*
 * Declares the container frame layout, the progress bar and a bindable adapter for a
 * progress-and-list layout. setAdapter is left to the concrete binding so it can mark its own
 * dirty bits. The zero local field count means no observables are watched.
 */
package app.binding.common;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ProgressRecyclerBindingBase extends ViewDataBinding {
  public static final int NONE;

  static {
    NONE = 0;
  }

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ProgressBar progressBar;

  @Bindable
  public RecyclerView.Adapter adapter;

  public ProgressRecyclerBindingBase(Object _bindingComponent, View _root,
      FrameLayout container, ProgressBar progressBar) {
    super(_bindingComponent, _root, 0);
    this.container = container;
    this.progressBar = progressBar;
  }

  public abstract void setAdapter(@Nullable RecyclerView.Adapter adapter);
}
