/*
 * Abstract data binding for the hot seat layout, which exposes six HotSeatButtonView slots as
 * final fields and inflates that layout through the data binding library. A concrete subclass
 * finds the views and passes them to the constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import easy.launcher.R;
import easy.launcher.workspace.widget.hotseat.HotSeatButtonView;

public abstract class AbstractHotSeatBinding extends ViewDataBinding {
    /**
     * Passed to ViewDataBinding as its count of local observable fields, so zero means this
     * binding observes nothing itself.
     */
    public static final int DEFAULT_FLAGS = 0;

    @NonNull
    public final HotSeatButtonView slotFour;
    @NonNull
    public final HotSeatButtonView slotFive;
    @NonNull
    public final HotSeatButtonView slotSix;
    @NonNull
    public final HotSeatButtonView slotOne;
    @NonNull
    public final HotSeatButtonView slotTwo;
    @NonNull
    public final HotSeatButtonView slotThree;

    /**
     * The slot parameters come in the order four, five, six, one, two, three, the same as the
     * field order, and a subclass must pass them that way.
     */
    public AbstractHotSeatBinding(Object _bindingComponent, View _root,
                                  HotSeatButtonView slotFour, HotSeatButtonView slotFive, HotSeatButtonView slotSix,
                                  HotSeatButtonView slotOne, HotSeatButtonView slotTwo, HotSeatButtonView slotThree) {
        super(_bindingComponent, _root, DEFAULT_FLAGS);
        this.slotFour = slotFour;
        this.slotFive = slotFive;
        this.slotSix = slotSix;
        this.slotOne = slotOne;
        this.slotTwo = slotTwo;
        this.slotThree = slotThree;
    }

    @NonNull
    public static AbstractHotSeatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates widget_hot_seat with the default binding component and returns the binding the
        // library creates for that layout.
        return ViewDataBinding.inflateInternal(inflater, R.layout.widget_hot_seat, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
