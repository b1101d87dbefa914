/*
 * Abstract data-binding base for a card that shows a news source. It holds three bindable
 * variables (item, click handler, position) and the two image views that the generated subclass
 * resolves from the layout and wires up.
 */
package app.binding3;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import news.ArticleClickHandler;
import news.NewsSourceItem;

public abstract class ArticleCardBinding extends ViewDataBinding {

    @Bindable
    public NewsSourceItem mItem;
    @Bindable
    public ArticleClickHandler mListener;
    @Bindable
    public Integer mPosition;
    @NonNull
    public final ShapeableImageView thumbnail;
    @NonNull
    public final ImageView actionImage;

    public ArticleCardBinding(Object _bindingComponent, View _root, ShapeableImageView thumbnail, ImageView actionImage) {
        // The 0 passed up is the count of observable fields, so this binding registers no field
        // listeners.
        super(_bindingComponent, _root, 0);
        this.thumbnail = thumbnail;
        this.actionImage = actionImage;
    }
}
