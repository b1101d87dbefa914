package app.cards;

import android.annotation.SuppressLint;
import android.view.ViewParent;

import androidx.annotation.LayoutRes;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.GeneratedModel;

import app.ui.CpaOfferClickListener;

import easy.launcher.cpa.data.api.model.CpaOffer;

/**
 * Epoxy model for one CPA offer card. It is filled in by chaining setCpaOffer and
 * setClickListener.
 */
@SuppressLint("NonConstantResourceId")
public final class CpaOfferModel2 extends CpaOfferModel
        implements GeneratedModel<CpaOfferModel.CpaOfferHolder> {

    @Override
    public final EpoxyHolder createNewHolder(ViewParent parent) {
        return new CpaOfferHolder();
    }

    @Override
    public final void E(EpoxyHolder epoxyHolder) {
        CpaOfferHolder holder = (CpaOfferHolder) epoxyHolder;
    }

    @Override
    public final void t(int visibilityState, EpoxyHolder epoxyHolder) {
        CpaOfferHolder holder = (CpaOfferHolder) epoxyHolder;
    }

    @Override
    public final void w(EpoxyHolder epoxyHolder) {
        CpaOfferHolder holder = (CpaOfferHolder) epoxyHolder;
    }

    @Override
    public final void a(Object object, int position) {
        CpaOfferHolder holder = (CpaOfferHolder) object;
        x(position, "The model was changed between being added to the controller and being bound.");
    }

    @Override
    public final void b(int position, Object object) {
        CpaOfferHolder holder = (CpaOfferHolder) object;
        x(position, "The model was changed during the bind call.");
    }

    /**
     * Every setter calls p() before writing its field and returns this so calls chain. Keep that
     * shape for any new setter.
     */
    public final CpaOfferModel2 setCpaOffer(CpaOffer cpaOffer) {
        p();
        this.cpaOffer = cpaOffer;
        return this;
    }

    public final CpaOfferModel2 setClickListener(CpaOfferClickListener clickListener) {
        p();
        this.clickListener = clickListener;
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
        if (!(o instanceof CpaOfferModel2)) return false;
        if (!super.equals(o)) return false;
        CpaOfferModel2 that = (CpaOfferModel2) o;
        // The offer is compared with its own equals, so a new but equal CpaOffer counts as
        // unchanged. A null offer matches only another null.
        if ((cpaOffer != null ? !cpaOffer.equals(that.cpaOffer) : that.cpaOffer != null))
            return false;
        // Only null-ness of the listener counts. Swapping one non-null listener for another leaves
        // the models equal.
        return (clickListener == null) == (that.clickListener == null);
    }

    @Override
    public final int hashCode() {
        int result = super.hashCode();
        result = 31 * result;
        result = 31 * result;
        result = 31 * result;
        result = 31 * result;
        // This mirrors equals so equal models hash alike: the offer's hash or 0, then 1 or 0 for
        // the listener. Take a parent hash of 1 with no offer and a listener set: 923521 * 31 =
        // 28629151, then * 31 + 1 = 887503682. The last multiplication wraps past the int range.
        result = 31 * result + (cpaOffer != null ? cpaOffer.hashCode() : 0);
        result = 31 * result + (clickListener != null ? 1 : 0);
        result = 31 * result;
        return result;
    }

    @Override
    @LayoutRes
    public final int getDefaultLayout() {
        return 2131624399;
    }

    @Override
    public final void l(long id) {
        super.l(id);
    }

    @Override
    public final void t(int visibilityState, Object object) {
        CpaOfferHolder holder = (CpaOfferHolder) object;
    }

    @Override
    public final void s(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, Object object) {
        CpaOfferHolder holder = (CpaOfferHolder) object;
    }

    @Override
    public final String toString() {
        // infoClickListener is printed as a fixed literal. It is not read from a field and plays
        // no part in equals or hashCode.
        return "CpaOfferModelWithHolder_{"
                + "cpaOffer=" + cpaOffer
                + ", clickListener=" + clickListener
                + ", infoClickListener=null"
                + "}"
                + super.toString();
    }

    @Override
    public final void w(Object object) {
        CpaOfferHolder holder = (CpaOfferHolder) object;
    }
}
