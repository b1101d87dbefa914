package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * List screen with a progress bar and a RecyclerView. The adapter is the only bindable variable.
 */
public abstract class ProgressListBaseBinding extends ViewDataBinding {

    public static final int NONE = 0;

    @Bindable
    public androidx.recyclerview.widget.RecyclerView.Adapter mAdapter;

    @NonNull

    public final android.widget.ProgressBar progressBar;

    @NonNull

    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    public ProgressListBaseBinding(Object _bindingComponent, View _root,
                                   android.widget.ProgressBar progressBar,
                                   androidx.recyclerview.widget.RecyclerView recyclerView) {

        super(_bindingComponent, _root, 0);

        this.progressBar = progressBar;

        this.recyclerView = recyclerView;

    }

    /**
     * Implementations store the adapter, mark it dirty and request a rebind.
     */
    public abstract void setAdapter(@Nullable androidx.recyclerview.widget.RecyclerView.Adapter Adapter);

}
