/*
 * Full-size Photo of the Day card model built on PhotoOfTheDayCardModel and inflated from
 * widget_card_potd_fullsize. Chained setters fill three fields: the photo, a card click listener
 * and an info click listener. Epoxy decides whether to rebind by equals and hashCode, which use
 * the photo's own equality but only whether each listener is set, so replacing one non-null
 * listener with another does not count as a change. handlePreBind and handlePostBind check that
 * none of this state has moved since addTo.
 */
package app.cards;

import easy.launcher.R;
import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewParent;

import androidx.annotation.LayoutRes;


import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.ralvolia.api.launcher.model.potd.PhotoOfTheDay;

@SuppressLint("NonConstantResourceId")
public final class PotdFullsizeModel extends PhotoOfTheDayCardModel implements GeneratedModel<PhotoOfTheDayCardModel.PhotoOfTheDayCardHolder> {

    @Override
    public final void handlePreBind(EpoxyViewHolder viewHolder, PhotoOfTheDayCardModel.PhotoOfTheDayCardHolder object, int position) {
        PhotoOfTheDayCardModel.PhotoOfTheDayCardHolder holder = (PhotoOfTheDayCardModel.PhotoOfTheDayCardHolder)object;
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final void handlePostBind(PhotoOfTheDayCardModel.PhotoOfTheDayCardHolder object, int position) {
        PhotoOfTheDayCardModel.PhotoOfTheDayCardHolder holder = (PhotoOfTheDayCardModel.PhotoOfTheDayCardHolder)object;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public final PhotoOfTheDayCardModel.PhotoOfTheDayCardHolder createNewHolder(ViewParent parent) {
        // The holder starts empty and the parent is not used here.
        return new PhotoOfTheDayCardModel.PhotoOfTheDayCardHolder();
    }

    /**
     * Stores the card-wide listener in onCardClickListener; null is allowed and counts as absent
     * in equals and hashCode.
     */
    public final PotdFullsizeModel setClickListener(View.OnClickListener listener) {
        // Every setter calls onMutation() before changing its field; keep that order when adding setters.
        onMutation();
        this.onCardClickListener = listener;
        return this;
    }

    /**
     * Stores the info button listener in onButtonClickListener; as with the card listener, only
     * its presence affects equality.
     */
    public final PotdFullsizeModel setInfoClickListener(View.OnClickListener listener) {
        onMutation();
        this.onButtonClickListener = listener;
        return this;
    }

    /**
     * Stores the photo; a photo that is not equal to the previous one makes equals false, so Epoxy
     * treats the card as changed.
     */
    public final PotdFullsizeModel setPotd(PhotoOfTheDay potd) {
        onMutation();
        this.photo = potd;
        return this;
    }

    @Override
    public final void addTo(EpoxyController controller) {
        // super.addTo registers the model, then addWithDebugValidation records the state the bind
        // hooks compare against.
        super.addTo(controller);
        addWithDebugValidation(controller);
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
            Object currentPotd = this.photo;
            // A null photo matches only another null photo.
            if (currentPotd == null) {
                if (other.photo != null) {
                    return false;
                }
            } else if (!currentPotd.equals(other.photo)) {
                return false;
            }

            // Listeners are compared only by presence.
            if ((this.onCardClickListener == null) != (other.onCardClickListener == null)) {
                return false;
            } else {
                return (this.onButtonClickListener == null) == (other.onButtonClickListener == null);
            }
        }
    }

    @Override
    public final int hashCode() {
        int result = super.hashCode() * 31;
        PhotoOfTheDay currentPotd = this.photo;
        // With a super hash of 0 and no photo, only a card listener gives 31, only an info
        // listener gives 1, and both give 32, so the two presence flags are told apart by their
        // position.
        return ((((((result + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31 + (currentPotd != null ? currentPotd.hashCode() : 0)) * 31
                + (this.onCardClickListener != null ? 1 : 0)) * 31 + (this.onButtonClickListener != null ? 1 : 0);
    }

    @Override
    @LayoutRes
    public final int getDefaultLayout() {
        // Used when no layout has been set on the model.
        return R.layout.widget_card_potd_fullsize;
    }

    @Override
    public final String toString() {
        // The listeners appear through their own toString, followed by the base model's
        // description.
        String description = "PotdFullsizeModelWithHolder_{potd=" + this.photo + ", clickListener=" + this.onCardClickListener + ", infoClickListener=" + this.onButtonClickListener + "}";
        return description + super.toString();
    }
}
