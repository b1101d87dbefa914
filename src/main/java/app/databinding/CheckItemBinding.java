/*
 * Abstract binding for a checkable app row. It holds a HiddenAppItem, a listener and a position as
 * bindable values, next to the check box, icon and label views handed in by a concrete subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.hidden2.HiddenAppItem;
import app.hidden2.HiddenAppsItemListener;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class CheckItemBinding extends ViewDataBinding {

    @Bindable
    public HiddenAppItem item;

    @Bindable
    public HiddenAppsItemListener listener;

    @Bindable
    public Integer position;

    @NonNull
    public final MaterialCheckBox checkBox;

    @NonNull
    public final ShapeableImageView icon;

    @NonNull
    public final TextView label;

    /**
     * The zero passed on means ViewDataBinding tracks no observable fields for this binding.
     */
    public CheckItemBinding(Object obj, View view, MaterialCheckBox materialCheckBox, ShapeableImageView shapeableImageView, TextView textView) {
        super(obj, view, 0);

        this.checkBox = materialCheckBox;
        this.icon = shapeableImageView;
        this.label = textView;
    }
}
