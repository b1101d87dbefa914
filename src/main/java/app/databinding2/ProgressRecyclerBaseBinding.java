/*
 * Declares a list binding with a progress bar, a RecyclerView and a bindable adapter, plus a
 * factory that inflates the cpa_fragment_tlc layout. Subclasses implement setAdapter, which is how
 * a new adapter reaches the RecyclerView on the next rebind.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ProgressRecyclerBaseBinding extends ViewDataBinding {

    public static final int NONE = 0;

    @Bindable
    public androidx.recyclerview.widget.RecyclerView.Adapter mAdapter;

    @NonNull

    public final android.widget.ProgressBar progressBar;

    @NonNull

    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    public ProgressRecyclerBaseBinding(Object _bindingComponent, View _root,
                                       android.widget.ProgressBar progressBar,
                                       androidx.recyclerview.widget.RecyclerView recyclerView) {

        super(_bindingComponent, _root, 0);

        this.progressBar = progressBar;

        this.recyclerView = recyclerView;

    }

    public abstract void setAdapter(@Nullable androidx.recyclerview.widget.RecyclerView.Adapter Adapter);

  @NonNull
  public static ProgressRecyclerBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Inflates through the default binding component. attachToRoot decides whether the inflated
    // view is added to root, as with LayoutInflater.
    return ViewDataBinding.<ProgressRecyclerBaseBinding>inflateInternal(inflater, easy.launcher.cpa.R.layout.cpa_fragment_tlc, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
