/*
 * Abstract base for a layout with an icon and a label that declares two nullable Integer bindable
 * values, a tint colour and an icon resource. Subclasses implement both setters, and the getters
 * here return the stored fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class IconValueBinding extends ViewDataBinding {

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView label;

    @Bindable
    public Integer mTintColor;

    @Bindable
    public Integer mIconRes;

    public IconValueBinding(Object _bindingComponent, View _root, ImageView icon, TextView label) {
        // Passes 0 observed fields, since both values arrive through setters.
        super(_bindingComponent, _root, 0);
        this.icon = icon;
        this.label = label;
    }

    public abstract void setTintColor(@Nullable Integer tintColor);

    @Nullable
    public Integer getTintColor() {
        return mTintColor;
    }

    public abstract void setIconRes(@Nullable Integer iconRes);

    @Nullable
    public Integer getIconRes() {
        return mIconRes;
    }

}
