/*
 * Abstract binding for two text views, stored as first and second, with a DefaultLayoutId as the
 * bindable view model.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.layout.DefaultLayoutId;

public abstract class TextPairBinding extends ViewDataBinding {

    @Bindable
    public DefaultLayoutId viewModel;

    @NonNull
    public final TextView first;

    @NonNull
    public final TextView second;

    public TextPairBinding(Object obj, View view, TextView textView, TextView textView2) {
        super(obj, view, 0);

        this.first = textView;
        this.second = textView2;
    }
}
