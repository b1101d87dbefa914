/*
 * Abstract binding for a section header image. It holds a SectionHeaderItem, an ImageClickHandler
 * and a position as bindable values alongside one ShapeableImageView.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.allapps2.ImageClickHandler;
import app.allapps2.SectionHeaderItem;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class ShapeImageBinding extends ViewDataBinding {

    @Bindable
    public SectionHeaderItem item;

    @Bindable
    public ImageClickHandler listener;

    @Bindable
    public Integer position;

    @NonNull
    public final ShapeableImageView image;

    /**
     * Zero observed fields are passed on, so ViewDataBinding tracks no observable values for this
     * binding.
     */
    public ShapeImageBinding(Object obj, View view, ShapeableImageView shapeableImageView) {
        super(obj, view, 0);
        this.image = shapeableImageView;
    }
}
