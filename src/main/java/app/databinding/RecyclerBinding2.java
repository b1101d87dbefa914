/*
 * Abstract binding for a layout with a single RecyclerView. How an adapter reaches the list is
 * left to a subclass's setAdapter.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBinding2 extends ViewDataBinding {
    @Bindable
    public RecyclerView.Adapter adapter;
    @NonNull
    public final RecyclerView recyclerView;

    public RecyclerBinding2(Object _bindingComponent, View _root, RecyclerView recyclerView) {
        // Zero local fields, so nothing is observed.
        super(_bindingComponent, _root, 0);
        this.recyclerView = recyclerView;
    }

    public abstract void setAdapter(@Nullable RecyclerView.Adapter adapter);
}
