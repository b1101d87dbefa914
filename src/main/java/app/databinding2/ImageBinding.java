/*
 * Abstract binding around one ShapeableImageView with three bindable inputs: an ImageViewModel, a
 * HeroImageItem and a sort-order Integer. The zero passed up means no observable fields are
 * watched.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import app.cpa.ui.HeroImageItem;
import app.cpa.ui.ImageViewModel;

public abstract class ImageBinding extends ViewDataBinding {
    @NonNull
    public final ShapeableImageView imageView;
    @Bindable
    public ImageViewModel scaleModel;
    @Bindable
    public HeroImageItem sizeModel;
    @Bindable
    public Integer sortOrder;

    public ImageBinding(Object o, View view, ShapeableImageView imageView) {
        super(o, view, 0);
        this.imageView = imageView;
    }
}
