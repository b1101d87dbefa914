/*
 * Epoxy model for one offer card: it holds a CpaOffer and a click listener and inflates
 * widget_card_cpa_offer. Setters mark the model as changed before writing. equals and hashCode
 * decide whether a rebuilt model counts as the same card, so both must cover the same fields. The
 * offer is compared by value, but the listener only by whether one is set. The pre- and post-bind
 * hooks compare the current hash with the one recorded when the model was added.
 */
package app.cards;

import easy.launcher.R;
import android.annotation.SuppressLint;
import android.view.ViewParent;

import androidx.annotation.LayoutRes;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import android.view.View;

import easy.launcher.cpa.data.api.model.CpaOffer;

@SuppressLint("NonConstantResourceId")
public final class CpaOfferModel2 extends CpaOfferModel
        implements GeneratedModel<CpaOfferModel.CpaOfferHolder> {

    @Override
    public final CpaOfferModel.CpaOfferHolder createNewHolder(ViewParent parent) {
        // Each call returns a new holder, and the parent view is not used.
        return new CpaOfferHolder();
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder viewHolder, CpaOfferModel.CpaOfferHolder object, int position) {
        CpaOfferHolder holder = (CpaOfferHolder) object;
        // When debug validation is on, this throws if hashCode now differs from the value recorded
        // in addTo, so any setter called after adding shows up here.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final void handlePostBind(CpaOfferModel.CpaOfferHolder object, int position) {
        CpaOfferHolder holder = (CpaOfferHolder) object;
        // This is the same check run after binding, which catches a bind that changed the model.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    /**
     * Every setter calls onMutation() before writing its field and returns this so calls chain. Keep that
     * shape for any new setter.
     */
    public final CpaOfferModel2 setCpaOffer(CpaOffer cpaOffer) {
        onMutation();
        this.offer = cpaOffer;
        return this;
    }

    public final CpaOfferModel2 setClickListener(View.OnClickListener clickListener) {
        onMutation();
        this.clickListener = clickListener;
        return this;
    }

    @Override
    public final void addTo(EpoxyController controller) {
        // The model is added first and its hash recorded after, so the bind checks have a baseline
        // that includes every setter call made before adding.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof CpaOfferModel2)) return false;
        if (!super.equals(o)) return false;
        CpaOfferModel2 that = (CpaOfferModel2) o;
        if ((offer != null ? !offer.equals(that.offer) : that.offer != null))
            return false;
        // Two different non-null listeners count as equal, so replacing one listener with another
        // is not seen as a change.
        return (clickListener == null) == (that.clickListener == null);
    }

    @Override
    public final int hashCode() {
        int result = super.hashCode();
        // With a parent hash of 1, no offer and a listener set, the steps give 923521, then
        // 28629151, then 887503682, and the last bare step overflows int: 887503682 * 31 wraps to
        // 1742810366.
        result = 31 * result;
        result = 31 * result;
        result = 31 * result;
        result = 31 * result;
        result = 31 * result + (offer != null ? offer.hashCode() : 0);
        result = 31 * result + (clickListener != null ? 1 : 0);
        result = 31 * result;
        return result;
    }

    @Override
    @LayoutRes
    public final int getDefaultLayout() {
        // The layout is used when no other layout is set on the model.
        return R.layout.widget_card_cpa_offer;
    }

    @Override
    public final String toString() {
        // The parent's string is added after the closing brace.
        return "CpaOfferModelWithHolder_{"
                + "offer=" + offer
                + ", clickListener=" + clickListener
                + ", infoClickListener=null"
                + "}"
                + super.toString();
    }
}
