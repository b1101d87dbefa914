/*
 * Abstract data-binding base for one article row in a list. It holds the handler, article item and
 * position as bindable variables, plus seven views that the subclass resolves from the layout.
 */
package app.binding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import news.ItemActionHandler;
import news.NewsArticleItem;

public abstract class ArticleItemBinding extends ViewDataBinding {

    @Bindable
    public ItemActionHandler mListener;
    @Bindable
    public NewsArticleItem mItem;
    @Bindable
    public Integer mPosition;

    @NonNull
    public final ImageView actionIcon;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final TextView sourceName;
    @NonNull
    public final ShapeableImageView image;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final View overlay;
    @NonNull
    public final ImageView logo;

    /**
     * The views arrive in a different order from the field declarations (logo, overlay, action
     * icon, date, source name, image, title), and a subclass must pass them in exactly this order.
     */
    public ArticleItemBinding(
            Object _bindingComponent,
            View _root,
            ImageView logo,
            View overlay,
            ImageView actionIcon,
            TextView dateText,
            TextView sourceName,
            ShapeableImageView image,
            TextView titleText
    ) {
        super(_bindingComponent, _root, 0);
        this.actionIcon = actionIcon;
        this.dateText = dateText;
        this.sourceName = sourceName;
        this.image = image;
        this.titleText = titleText;
        this.overlay = overlay;
        this.logo = logo;
    }
}
