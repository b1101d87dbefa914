/*
 * Abstract binding for a layout with one RecyclerView and a @Bindable adapter variable. Subclasses
 * must implement setAdapter, while getAdapter returns whatever is stored in mAdapter. inflate
 * creates the concrete binding from the layout resource with the default binding component,
 * attaching it to root only when asked.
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

public abstract class SimpleListBinding extends ViewDataBinding {
  public static final int defaultId = 0;

  @NonNull
  public final RecyclerView recyclerView;

  @Bindable
  public RecyclerView.Adapter mAdapter;

  public SimpleListBinding(Object _bindingComponent, View _root,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, 0);
    this.recyclerView = recyclerView;
  }

  public abstract void setAdapter(@Nullable RecyclerView.Adapter adapter);

  @Nullable
  public RecyclerView.Adapter getAdapter() {
    // Returns null until an adapter has been stored in mAdapter.
    return mAdapter;
  }

  @NonNull
  public static SimpleListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_all_apps_navigation, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
