/*
 * Abstract base for the hidden-app row binding. It holds the three bindable values and the button,
 * icon and label views that the concrete binding receives from its mapped view array, and it
 * passes zero observed fields to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.hidden2.HiddenAppUiItem;
import app.hidden2.HiddenAppsItemListener2;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class ButtonImageBinding extends ViewDataBinding {

    /**
     * Supplies the model whose label, icon and HiddenApp the row shows and reports.
     */
    @Bindable
    public HiddenAppUiItem icon2;

    @Bindable
    public HiddenAppsItemListener2 item;

    @Bindable
    public Integer position;

    @NonNull
    public final Button button;

    @NonNull
    public final ShapeableImageView icon;

    @NonNull
    public final TextView label;

    public ButtonImageBinding(Object obj, View view, Button button2, ShapeableImageView shapeableImageView, TextView textView) {
        super(obj, view, 0);

        this.button = button2;
        this.icon = shapeableImageView;
        this.label = textView;
    }
}
