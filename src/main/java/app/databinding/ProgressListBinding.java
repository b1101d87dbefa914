/*
 * Abstract base for a list layout with a progress indicator, a RecyclerView and a toolbar. A
 * subclass stores the mapped views through the constructor and implements setAdapter to apply the
 * bindable adapter to the list.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public abstract class ProgressListBinding extends ViewDataBinding {

    @NonNull
    public final CircularProgressIndicator progressIndicator;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final MaterialToolbar toolbar;

    @Bindable
    public RecyclerView.Adapter adapter;

    public ProgressListBinding(Object _bindingComponent, View _root, CircularProgressIndicator progressIndicator, RecyclerView recyclerView, MaterialToolbar toolbar) {
        // Passes 0 observed fields, since the adapter is a plain value set through setAdapter
        // rather than an observable one.
        super(_bindingComponent, _root, 0);
        this.progressIndicator = progressIndicator;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    public abstract void setAdapter(@Nullable RecyclerView.Adapter adapter);

}
