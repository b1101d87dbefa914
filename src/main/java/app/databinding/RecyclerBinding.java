/*
 * Abstract base holding one RecyclerView and a bindable adapter field. WidgetEmptyBinding writes
 * mAdapter directly and sets it on the view during its rebind pass.
 */
package app.databinding;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class RecyclerBinding extends ViewDataBinding  {

    // views
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    // variables
    @Bindable
    public androidx.recyclerview.widget.RecyclerView.Adapter mAdapter;

    public RecyclerBinding(Object _bindingComponent, android.view.View _root
        , androidx.recyclerview.widget.RecyclerView recyclerView) {
        super(_bindingComponent, _root, 0);
        this.recyclerView = recyclerView;
    }

}
