/*
 * Abstract binding that exposes a bindable RecyclerView adapter and leaves setAdapter for each
 * concrete binding to implement.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerItemBinding extends ViewDataBinding {

    public static final int DEFAULT_INDEX;

    static {
        DEFAULT_INDEX = 0;
    }

    @Bindable
    public RecyclerView.Adapter adapter;

    public RecyclerItemBinding(Object obj, View view) {
        super(obj, view, 0);
    }

    /**
     * Implementations may receive null as well as an adapter, as the annotation allows.
     */
    public abstract void setAdapter(@Nullable RecyclerView.Adapter adapter2);
}
