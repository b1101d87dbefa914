/*
 * Abstract binding for an empty-state view, with an EmptyStateItem bindable value and an icon,
 * frame and label.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.allapps2.EmptyStateItem;

public abstract class IconFrameBinding extends ViewDataBinding {

    @Bindable
    public EmptyStateItem item;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final FrameLayout frame;

    @NonNull
    public final TextView label;

    /**
     * Here the root view comes first and the binding component last, and the component is passed
     * to super as its first argument.
     */
    public IconFrameBinding(View view, FrameLayout frameLayout, ImageView imageView, TextView textView, Object obj) {
        super(obj, view, 0);

        this.icon = imageView;
        this.frame = frameLayout;
        this.label = textView;
    }
}
