package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base for a section made of a container and a RecyclerView. ProgressRecyclerBinding binds
 * mClickListener to the container and mAdapter to the list.
 */
public abstract class RecyclerSectionBinding extends ViewDataBinding {

    @Bindable
    public RecyclerView.Adapter mAdapter;

    @Bindable
    public View.OnClickListener mClickListener;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final RecyclerView recyclerView;

    public RecyclerSectionBinding(Object _bindingComponent, View _root, LinearLayout container, RecyclerView recyclerView) {
        super(_bindingComponent, _root, 0);
        this.container = container;
        this.recyclerView = recyclerView;
    }
}
