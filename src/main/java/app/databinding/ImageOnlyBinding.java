/*
 * Abstract base for a layout with a single ShapeableImageView, carrying a bindable image model,
 * image listener and position for subclasses to store and bind.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import app.images.ImageListener;
import app.images.ImageModel;

public abstract class ImageOnlyBinding extends ViewDataBinding {

    @Bindable
    public ImageModel mState;

    @Bindable
    public ImageListener mListener;

    /**
     * Boxed Integer, so the position may be null until it is set.
     */
    @Bindable
    public Integer mPosition;

    @NonNull
    public final ShapeableImageView image;

    public ImageOnlyBinding(Object _bindingComponent, View _root, ShapeableImageView image) {
        super(_bindingComponent, _root, 0);
        this.image = image;
    }
}
