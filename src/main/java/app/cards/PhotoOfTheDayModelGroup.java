package app.cards;

import android.annotation.SuppressLint;

import androidx.annotation.LayoutRes;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.ModelGroupHolder;

@SuppressLint("NonConstantResourceId")
public final class PhotoOfTheDayModelGroup extends PhotoModelGroupBase implements GeneratedModel<ModelGroupHolder> {

    @Override
    public final void a(Object object, int position) {
        ModelGroupHolder holder = (ModelGroupHolder)object;
        this.x(position, "The model was changed between being added to the controller and being bound.");
    }

    @Override
    public final void b(int position, Object object) {
        ModelGroupHolder holder = (ModelGroupHolder)object;
        this.x(position, "The model was changed during the bind call.");
    }

    @Override
    public final void w(EpoxyHolder holder) {
        // Any holder that is not a ModelGroupHolder fails here with ClassCastException.
        super.w((ModelGroupHolder)holder);
    }

    @Override
    public final void w(ModelGroupHolder holder) {
        super.w(holder);
    }

    @Override
    public final void E(EpoxyHolder holder) {
        ModelGroupHolder groupHolder = (ModelGroupHolder)holder;
    }

    @Override
    public final void s(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, Object object) {
        ModelGroupHolder holder = (ModelGroupHolder)object;
    }

    @Override
    public final void t(int visibilityState, EpoxyHolder holder) {
        ModelGroupHolder groupHolder = (ModelGroupHolder)holder;
    }

    public final PhotoOfTheDayModelGroup setPotdGroup() {
        // Takes no argument and does not call p(); every group set up this way gets the same fixed
        // string.
        this.m("potd_group");
        return this;
    }

    @Override
    public final void c(EpoxyController controller) {
        controller.addInternal(this);
        super.d(controller);
    }

    @Override
    public final boolean equals(Object object) {
        // Equality rests on the superclass alone, since this class adds no fields.
        if (object == this) {
            return true;
        } else if (!(object instanceof PhotoOfTheDayModelGroup)) {
            return false;
        } else if (!super.equals(object)) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // The added zeros leave the result equal to super.hashCode() times 31^4 = 923521, wrapping
        // on int overflow. This matches equals, which also uses only the superclass.
        return (((super.hashCode() * 31 + 0) * 31 + 0) * 31 + 0) * 31 + 0;
    }

    @Override
    public final void l(long id) {
        super.l(id);
    }

    @Override
    public final void n(@LayoutRes int layoutRes) {
        super.n(layoutRes);
    }

    @Override
    public final void t(int visibilityState, Object object) {
        ModelGroupHolder holder = (ModelGroupHolder)object;
    }

    @Override
    public final String toString() {
        // The braces are empty because this class lists no fields.
        return "PhotoOfTheDayModelGroup_{}" + super.toString();
    }

    @Override
    public final void w(Object object) {
        super.w((ModelGroupHolder)object);
    }
}
