/*
 * Epoxy model for the current-weather card. It holds WeatherConditions plus two listeners, one for
 * the card and one for refresh, and inflates widget_card_current_conditions. Setters call
 * onMutation before writing. equals and hashCode compare the conditions by value, but each
 * listener only by whether it is set. The bind hooks compare the hash with the one recorded in
 * addTo, so setters must not run after the model is added.
 */
package app.cards;

import easy.launcher.R;
import android.annotation.SuppressLint;
import android.view.ViewParent;

import androidx.annotation.LayoutRes;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import app.weather.WeatherConditions;

@SuppressLint("NonConstantResourceId")
public final class CurrentConditionsModel extends WeatherModel
        implements GeneratedModel<WeatherModel.WeatherHolder> {

    @Override
    public final WeatherModel.WeatherHolder createNewHolder(ViewParent parent) {
        // Each call returns a new holder, and the parent is ignored.
        return new WeatherHolder();
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder viewHolder, WeatherModel.WeatherHolder object, int position) {
        WeatherHolder holder = (WeatherHolder) object;
        // When debug validation is on, this throws if a setter changed the hash after addTo.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final void handlePostBind(WeatherModel.WeatherHolder object, int position){
        WeatherHolder holder = (WeatherHolder) object;
        // After the bind, the same check catches a model changed during binding.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    /**
     * Each setter calls onMutation() before assigning and returns this so calls chain.
     */
    public final CurrentConditionsModel setCurrent(WeatherConditions current) {
        onMutation();
        this.weather = current;
        return this;
    }

    public final CurrentConditionsModel setClickListener(android.view.View.OnClickListener clickListener) {
        onMutation();
        this.cardClickListener = clickListener;
        return this;
    }

    public final CurrentConditionsModel setRefreshClickListener(android.view.View.OnClickListener refreshClickListener) {
        onMutation();
        this.refreshClickListener = refreshClickListener;
        return this;
    }

    @Override
    public final void addTo(EpoxyController controller) {
        // The hash is recorded after registering, and it is the baseline for both bind checks.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof CurrentConditionsModel)) return false;
        if (!super.equals(o)) return false;
        CurrentConditionsModel that = (CurrentConditionsModel) o;
        // The weather is compared with WeatherConditions.equals, and a null weather matches only a
        // null.
        if ((weather != null ? !weather.equals(that.weather) : that.weather != null))
            return false;
        // Only whether a listener is set counts, so swapping the card listener alone gives an
        // equal model.
        if ((cardClickListener == null) != (that.cardClickListener == null))
            return false;
        // The refresh listener follows the same set-or-unset rule.
        return (refreshClickListener == null) == (that.refreshClickListener == null);
    }

    @Override
    public final int hashCode() {
        int result = super.hashCode();
        result = 31 * result;
        result = 31 * result;
        result = 31 * result;
        result = 31 * result;
        // With a parent hash of 1, no weather and both listeners set: 923521 * 31 = 28629151, then
        // * 31 + 1 = 887503682, then * 31 + 1 overflows int to 1742810367.
        result = 31 * result + (weather != null ? weather.hashCode() : 0);
        result = 31 * result + (cardClickListener != null ? 1 : 0);
        result = 31 * result + (refreshClickListener != null ? 1 : 0);
        return result;
    }

    @Override
    @LayoutRes
    public final int getDefaultLayout() {
        // The layout is used unless another layout is set on the model.
        return R.layout.widget_card_current_conditions;
    }

    @Override
    public final String toString() {
        return "CurrentConditionsModelWithHolder_{"
                + "weather=" + weather
                + ", cardClickListener=" + cardClickListener
                + ", refreshClickListener=" + refreshClickListener
                + "}"
                + super.toString();
    }

    /**
     * Returns this for chaining. It always passes the fixed string "current_conditions" to id.
     */
    public final CurrentConditionsModel currentConditions() {
        id("current_conditions");
        return this;
    }
}
