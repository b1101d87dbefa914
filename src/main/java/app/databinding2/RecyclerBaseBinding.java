/*
 * Declares a binding whose only view is a RecyclerView, with a bindable adapter field and an
 * abstract setAdapter that records the adapter and schedules a rebind. The 0 passed to
 * ViewDataBinding means no observable local fields are tracked.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class RecyclerBaseBinding extends ViewDataBinding {

    public static final int NONE = 0;

    @Bindable
    public androidx.recyclerview.widget.RecyclerView.Adapter mAdapter;

    @NonNull

    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    public RecyclerBaseBinding(Object _bindingComponent, View _root,
                               androidx.recyclerview.widget.RecyclerView recyclerView) {

        super(_bindingComponent, _root, 0);

        this.recyclerView = recyclerView;

    }

    public abstract void setAdapter(@Nullable androidx.recyclerview.widget.RecyclerView.Adapter Adapter);

}
