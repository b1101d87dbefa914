/*
 * Abstract binding for a search box: one EditText and a bindable ActionCallback that a subclass
 * connects to text changes.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.allapps.ActionCallback;

public abstract class SearchBoxBinding extends ViewDataBinding {
    @Bindable
    public ActionCallback searchModel;
    @NonNull
    public final EditText searchInput;

    public SearchBoxBinding(Object _bindingComponent, View _root, EditText input) {
        super(_bindingComponent, _root, 0);
        this.searchInput = input;
    }
}
