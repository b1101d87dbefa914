package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base for a layout holding a RecyclerView. adapter is the bindable variable, and subclasses
 * implement setAdapter to apply it.
 */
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
}
