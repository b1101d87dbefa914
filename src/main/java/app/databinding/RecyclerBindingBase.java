/*
 * Declares a recycler view and a bindable adapter and leaves setAdapter to the concrete binding.
 * It also offers a static inflate that builds the binding from one fixed layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import easy.launcher.R;

public abstract class RecyclerBindingBase extends ViewDataBinding {
  public static final int NONE;

  static {
    NONE = 0;
  }

  @NonNull
  public final RecyclerView recyclerView;

  @Bindable
  public RecyclerView.Adapter adapter;

  public RecyclerBindingBase(Object _bindingComponent, View _root,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, 0);
    this.recyclerView = recyclerView;
  }

  public abstract void setAdapter(@Nullable RecyclerView.Adapter adapter);

  @NonNull
  public static RecyclerBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Always inflates the welcome_page_steps_list layout with the default binding component; root
    // supplies layout parameters, and the view is added to it only when attachToRoot is true.
    return ViewDataBinding.inflateInternal(inflater, R.layout.welcome_page_steps_list, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
