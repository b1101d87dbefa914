/*
 * Abstract binding for a card item with an icon view and a title view, plus three bindable
 * variables for a subclass to fill in: a ViewBinder, a position and a PopupItem. The constructor
 * only stores the views and watches no observable fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.popup.SuggestionPopup.PopupItem;
import app.popup.ViewBinder;

public abstract class CardItemBinding extends ViewDataBinding
{
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView titleView;
    @Bindable
    public ViewBinder clickModel;
    @Bindable
    public Integer position;
    @Bindable
    public PopupItem cardInfo;
    
    public CardItemBinding(final Object o, final View view, final ImageView iconView, final TextView titleView) {
        super(o, view, 0);
        this.iconView = iconView;
        this.titleView = titleView;
    }
}
