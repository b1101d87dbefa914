/*
 * Abstract base for a row with an icon and a title. It holds three bindable values, a ViewBinder,
 * a SuggestionPopup.PopupItem and an icon resource id. They are public fields with no setters
 * declared here, so a subclass or caller assigns them directly.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.popup.SuggestionPopup;
import app.popup.ViewBinder;

public abstract class ThemeItemBinding extends ViewDataBinding {

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView titleView;

    @Bindable
    public ViewBinder themeInfo;

    @Bindable
    public SuggestionPopup.PopupItem colorScheme;

    @Bindable
    public Integer iconRes;

    public ThemeItemBinding(Object _bindingComponent, View _root, ImageView iconView, TextView titleView) {
        super(_bindingComponent, _root, 0);
        this.iconView = iconView;
        this.titleView = titleView;
    }

}
