package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import app.search.SearchListener;
import easy.launcher.search.SponsoredContentItem;

/**
 * Base for a search result row with icon, thumbnail and title. Its bindable variables are the
 * sponsored item, the listener and the position.
 */
public abstract class SearchResultBinding extends ViewDataBinding {

    @Bindable
    public SponsoredContentItem mSponsoredItem;

    @Bindable
    public SearchListener mListener;

    @Bindable
    public Integer mPosition;

    @NonNull
    public final ImageView image;

    @NonNull
    public final ShapeableImageView thumbnail;

    @NonNull
    public final TextView title;

    public SearchResultBinding(Object _bindingComponent, View _root, ImageView image, ShapeableImageView thumbnail, TextView title) {
        super(_bindingComponent, _root, 0);
        this.image = image;
        this.thumbnail = thumbnail;
        this.title = title;
    }
}
