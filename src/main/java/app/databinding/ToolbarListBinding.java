/*
 * Abstract binding for a screen with a toolbar, a circular progress indicator and a RecyclerView.
 * It stores the three views and a bindable adapter field whose setter a subclass must provide.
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

public abstract class ToolbarListBinding extends ViewDataBinding {
    @Bindable
    public RecyclerView.Adapter adapter;

    @NonNull
    public final CircularProgressIndicator progressIndicator;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final MaterialToolbar toolbar;

    public ToolbarListBinding(Object _bindingComponent, View _root,
                              CircularProgressIndicator progressIndicator, RecyclerView recyclerView, MaterialToolbar toolbar) {
        // Zero local fields, so nothing is observed.
        super(_bindingComponent, _root, 0);
        this.progressIndicator = progressIndicator;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    public abstract void setAdapter(@Nullable RecyclerView.Adapter adapter);
}
