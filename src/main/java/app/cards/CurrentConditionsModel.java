package app.cards;

import android.annotation.SuppressLint;
import android.view.ViewParent;

import androidx.annotation.LayoutRes;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.GeneratedModel;

import app.weather.WeatherConditions;

/**
 * Epoxy model for the current-weather card. It holds the conditions plus a click listener and a
 * refresh listener.
 */
@SuppressLint("NonConstantResourceId")
public final class CurrentConditionsModel extends WeatherModel
        implements GeneratedModel<WeatherModel.WeatherHolder> {

    @Override
    public final EpoxyHolder createNewHolder(ViewParent parent) {
        return new WeatherHolder();
    }

    @Override
    public final void E(EpoxyHolder epoxyHolder) {
        WeatherHolder holder = (WeatherHolder) epoxyHolder;
    }

    @Override
    public final void t(int visibilityState, EpoxyHolder epoxyHolder) {
        WeatherHolder holder = (WeatherHolder) epoxyHolder;
    }

    @Override
    public final void w(EpoxyHolder epoxyHolder) {
        WeatherHolder holder = (WeatherHolder) epoxyHolder;
    }

    @Override
    public final void a(Object object, int position) {
        WeatherHolder holder = (WeatherHolder) object;
        x(position, "The model was changed between being added to the controller and being bound.");
    }

    @Override
    public final void b(int position, Object object){
        WeatherHolder holder = (WeatherHolder) object;
        x(position, "The model was changed during the bind call.");
    }

    /**
     * Each setter calls p() before assigning and returns this so calls chain.
     */
    public final CurrentConditionsModel setCurrent(WeatherConditions current) {
        p();
        this.current = current;
        return this;
    }

    public final CurrentConditionsModel setClickListener(com.applovin.impl.mediation.debugger.ui.testmode.e clickListener) {
        p();
        this.clickListener = clickListener;
        return this;
    }

    public final CurrentConditionsModel setRefreshClickListener(com.applovin.impl.mediation.debugger.ui.testmode.f refreshClickListener) {
        p();
        this.refreshClickListener = refreshClickListener;
        return this;
    }

    @Override
    public final void addTo(EpoxyController controller) {
        controller.addInternal(this);
        addWithDebugValidation(controller);
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof CurrentConditionsModel)) return false;
        if (!super.equals(o)) return false;
        CurrentConditionsModel that = (CurrentConditionsModel) o;
        // Conditions are compared with WeatherConditions.equals, and a null matches only another
        // null.
        if ((current != null ? !current.equals(that.current) : that.current != null))
            return false;
        // Both listeners count only by whether they are set. Rebinding with fresh listener
        // instances therefore never marks the model as changed.
        if ((clickListener == null) != (that.clickListener == null))
            return false;
        return (refreshClickListener == null) == (that.refreshClickListener == null);
    }

    @Override
    public final int hashCode() {
        int result = super.hashCode();
        result = 31 * result;
        result = 31 * result;
        result = 31 * result;
        result = 31 * result;
        // This mirrors equals so equal models hash alike: the conditions' hash or 0, then 1 or 0
        // for each listener. With a parent hash of 1, no conditions and both listeners set: 923521
        // * 31 = 28629151, then * 31 + 1 = 887503682. The next step wraps past the int range.
        result = 31 * result + (current != null ? current.hashCode() : 0);
        result = 31 * result + (clickListener != null ? 1 : 0);
        result = 31 * result + (refreshClickListener != null ? 1 : 0);
        return result;
    }

    @Override
    @LayoutRes
    public final int getDefaultLayout() {
        // Hard-coded layout resource id, tied to the ids the build assigns.
        return 2131624401;
    }

    @Override
    public final void l(long id) {
        super.l(id);
    }

    @Override
    public final void t(int visibilityState, Object object) {
        WeatherHolder holder = (WeatherHolder) object;
    }

    @Override
    public final void s(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, Object object) {
        WeatherHolder holder = (WeatherHolder) object;
    }

    @Override
    public final String toString() {
        // Listeners print through their own toString, even though equals looks only at whether
        // they are null.
        return "CurrentConditionsModelWithHolder_{"
                + "current=" + current
                + ", clickListener=" + clickListener
                + ", refreshClickListener=" + refreshClickListener
                + "}"
                + super.toString();
    }

    @Override
    public final void w(Object object) {
        WeatherHolder holder = (WeatherHolder) object;
    }

    /**
     * Returns this for chaining. It always passes the fixed string "current_conditions" to m.
     */
    public final CurrentConditionsModel currentConditions() {
        m("current_conditions");
        return this;
    }
}
