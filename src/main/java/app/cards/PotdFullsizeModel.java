package app.cards;

import android.annotation.SuppressLint;
import android.view.ViewParent;

import androidx.annotation.LayoutRes;

import app.scanner.result.ActionClickListener;
import app.workspace.ui.PhotoClickListener;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.ralvolia.api.launcher.model.potd.PhotoOfTheDay;

@SuppressLint("NonConstantResourceId")
public final class PotdFullsizeModel extends PhotoOfTheDayCardModel implements GeneratedModel<PhotoOfTheDayCardModel.PhotoOfTheDayCardHolder> {

    @Override
    public final void a(Object object, int position) {
        PhotoOfTheDayCardModel.PhotoOfTheDayCardHolder holder = (PhotoOfTheDayCardModel.PhotoOfTheDayCardHolder)object;
        this.x(position, "The model was changed between being added to the controller and being bound.");
    }

    @Override
    public final void b(int position, Object object) {
        PhotoOfTheDayCardModel.PhotoOfTheDayCardHolder holder = (PhotoOfTheDayCardModel.PhotoOfTheDayCardHolder)object;
        this.x(position, "The model was changed during the bind call.");
    }

    @Override
    public final EpoxyHolder B(ViewParent parent) {
        // parent is not used; each call returns a new, separate holder.
        return new PhotoOfTheDayCardModel.PhotoOfTheDayCardHolder();
    }

    @Override
    public final void w(EpoxyHolder holder) {
        PhotoOfTheDayCardModel.PhotoOfTheDayCardHolder cardHolder = (PhotoOfTheDayCardModel.PhotoOfTheDayCardHolder)holder;
    }

    @Override
    public final void E(EpoxyHolder holder) {
        PhotoOfTheDayCardModel.PhotoOfTheDayCardHolder cardHolder = (PhotoOfTheDayCardModel.PhotoOfTheDayCardHolder)holder;
    }

    @Override
    public final void s(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, Object object) {
        PhotoOfTheDayCardModel.PhotoOfTheDayCardHolder holder = (PhotoOfTheDayCardModel.PhotoOfTheDayCardHolder)object;
    }

    @Override
    public final void t(int visibilityState, EpoxyHolder holder) {
        PhotoOfTheDayCardModel.PhotoOfTheDayCardHolder cardHolder = (PhotoOfTheDayCardModel.PhotoOfTheDayCardHolder)holder;
    }

    public final PotdFullsizeModel setClickListener(ActionClickListener listener) {
        // Every setter calls p() before changing its field; keep that order when adding setters.
        this.p();
        this.clickListener = listener;
        return this;
    }

    public final PotdFullsizeModel setInfoClickListener(PhotoClickListener listener) {
        this.p();
        this.infoClickListener = listener;
        return this;
    }

    public final PotdFullsizeModel setPotd(PhotoOfTheDay potd) {
        this.p();
        this.potd = potd;
        return this;
    }

    @Override
    public final void c(EpoxyController controller) {
        controller.addInternal(this);
        super.d(controller);
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        } else if (!(object instanceof app.cards.PotdFullsizeModel)) {
            return false;
        } else if (!super.equals(object)) {
            return false;
        } else {
            PotdFullsizeModel other = (PotdFullsizeModel)object;
            // Two null potd values count as equal; otherwise potd's own equals decides, so
            // PhotoOfTheDay needs a matching hashCode.
            Object currentPotd = this.potd;
            if (currentPotd == null) {
                if (other.potd != null) {
                    return false;
                }
            } else if (!currentPotd.equals(other.potd)) {
                return false;
            }

            // Listeners are compared only by presence.
            if ((this.clickListener == null) != (other.clickListener == null)) {
                return false;
            } else {
                return (this.infoClickListener == null) == (other.infoClickListener == null);
            }
        }
    }

    @Override
    public final int hashCode() {
        // Mirrors equals: potd by its hashCode, each listener as a 1 or 0 presence flag. With
        // super hash 0 and no potd, both listeners give 32, only clickListener gives 31, and only
        // infoClickListener gives 1.
        int result = super.hashCode() * 31;
        PhotoOfTheDay currentPotd = this.potd;
        return ((((((result + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31 + (currentPotd != null ? currentPotd.hashCode() : 0)) * 31
                + (this.clickListener != null ? 1 : 0)) * 31 + (this.infoClickListener != null ? 1 : 0);
    }

    @Override
    public final void l(long id) {
        super.l(id);
    }

    @Override
    @LayoutRes
    public final int i() {
        return 2131624411;
    }

    @Override
    public final void t(int visibilityState, Object object) {
        PhotoOfTheDayCardModel.PhotoOfTheDayCardHolder holder = (PhotoOfTheDayCardModel.PhotoOfTheDayCardHolder)object;
    }

    @Override
    public final String toString() {
        // Listeners are printed with their own toString, unlike equals, which sees only whether
        // each is set.
        String description = "PotdFullsizeModelWithHolder_{potd=" + this.potd + ", clickListener=" + this.clickListener + ", infoClickListener=" + this.infoClickListener + "}";
        return description + super.toString();
    }

    @Override
    public final void w(Object object) {
        PhotoOfTheDayCardModel.PhotoOfTheDayCardHolder holder = (PhotoOfTheDayCardModel.PhotoOfTheDayCardHolder)object;
    }
}
