/*
 * Abstract data-binding base for a detailed article layout. It exposes three bindable variables
 * (action handler, article item, position) and ten view references supplied by a subclass. The
 * constructor only stores the views; the variables start null until something assigns them.
 */
package app.binding3;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

import news.ItemActionHandler;
import news.NewsArticleItem;

public abstract class ArticleDetailBinding extends ViewDataBinding {

    @Bindable
    public ItemActionHandler mListener;
    @Bindable
    public NewsArticleItem mItem;
    @Bindable
    public Integer mPosition;

    @NonNull
    public final MaterialButton button;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final View divider;
    @NonNull
    public final ImageView badge;
    @NonNull
    public final TextView label;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final ShapeableImageView photo;
    @NonNull
    public final TextView caption;
    @NonNull
    public final TextView footer;

    /**
     * Callers pass the views by position in this exact order, button first and footer last, and
     * each one is stored in the field of the same name.
     */
    public ArticleDetailBinding(
            Object _bindingComponent,
            View _root,
            MaterialButton button,
            FrameLayout container,
            ImageView icon,
            View divider,
            ImageView badge,
            TextView label,
            TextView subtitle,
            ShapeableImageView photo,
            TextView caption,
            TextView footer
    ) {
        // Zero observable fields, so no field-change listeners are registered for this layout.
        super(_bindingComponent, _root, 0);
        this.button = button;
        this.container = container;
        this.icon = icon;
        this.divider = divider;
        this.badge = badge;
        this.label = label;
        this.subtitle = subtitle;
        this.photo = photo;
        this.caption = caption;
        this.footer = footer;
    }
}
