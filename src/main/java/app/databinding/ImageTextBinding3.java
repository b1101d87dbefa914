/*
 * Abstract base for an image-plus-label layout whose bindable variables are a WelcomeRefreshable
 * item and a position; subclasses pass in the mapped image and label views.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import app.welcome.hilt.WelcomeRefreshable;

public abstract class ImageTextBinding3 extends ViewDataBinding {

    @Bindable
    public WelcomeRefreshable mItem;

    @Bindable
    public Integer mPosition;

    @NonNull
    public final ShapeableImageView image;

    @NonNull
    public final TextView label;

    public ImageTextBinding3(Object _bindingComponent, View _root, ShapeableImageView image, TextView label) {
        // Registers 0 observable fields, so changes made inside the item are not observed by this
        // base.
        super(_bindingComponent, _root, 0);
        this.image = image;
        this.label = label;
    }
}
