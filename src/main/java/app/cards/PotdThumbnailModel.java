/*
 * Thumbnail variant of the Photo of the Day card, built on PhotoOfTheDayImageModel and inflated
 * from widget_card_potd_thumbnail. It holds the same three values as the full-size card: a photo,
 * a card click listener and an info click listener, each set through a chained setter. equals and
 * hashCode compare the photo by its own equality and each listener only by whether it is set. The
 * bind hooks check that this state has not changed since the model was added through addTo.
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
public final class PotdThumbnailModel extends PhotoOfTheDayImageModel implements GeneratedModel<PhotoOfTheDayImageModel.PhotoOfTheDayImageHolder> {

    @Override
    public final void handlePreBind(EpoxyViewHolder viewHolder, PhotoOfTheDayImageModel.PhotoOfTheDayImageHolder object, int position) {
        PhotoOfTheDayImageModel.PhotoOfTheDayImageHolder holder = (PhotoOfTheDayImageModel.PhotoOfTheDayImageHolder)object;
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final void handlePostBind(PhotoOfTheDayImageModel.PhotoOfTheDayImageHolder object, int position) {
        PhotoOfTheDayImageModel.PhotoOfTheDayImageHolder holder = (PhotoOfTheDayImageModel.PhotoOfTheDayImageHolder)object;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public final PhotoOfTheDayImageModel.PhotoOfTheDayImageHolder createNewHolder(ViewParent parent) {
        // Creates an empty holder; the parent view is not consulted.
        return new PhotoOfTheDayImageModel.PhotoOfTheDayImageHolder();
    }

    /**
     * The card-wide listener goes into onCardClickListener; passing null clears it.
     */
    public final PotdThumbnailModel setClickListener(View.OnClickListener listener) {
        // As in the other setters, onMutation() runs before the field changes.
        onMutation();
        this.onCardClickListener = listener;
        return this;
    }

    /**
     * The info button listener goes into onButtonClickListener; only its presence counts in
     * equality.
     */
    public final PotdThumbnailModel setInfoClickListener(View.OnClickListener listener) {
        onMutation();
        this.onButtonClickListener = listener;
        return this;
    }

    /**
     * The photo is compared with its own equals, so any unequal photo marks the thumbnail as
     * changed.
     */
    public final PotdThumbnailModel setPotd(PhotoOfTheDay potd) {
        onMutation();
        this.photo = potd;
        return this;
    }

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Registration comes first, then the debug validation records the state used by
        // handlePreBind and handlePostBind.
        addWithDebugValidation(controller);
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        } else if (!(object instanceof app.cards.PotdThumbnailModel)) {
            return false;
        } else if (!super.equals(object)) {
            return false;
        } else {
            PotdThumbnailModel other = (PotdThumbnailModel)object;
            Object currentPotd = this.photo;
            // Null is equal only to null here; otherwise the photo's own equals decides.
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
        // With a super hash of 0, a photo hash of 2, a card listener and no info listener, the
        // result is (2*31+1)*31 = 1953.
        return ((((((result + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31 + (currentPotd != null ? currentPotd.hashCode() : 0)) * 31
                + (this.onCardClickListener != null ? 1 : 0)) * 31 + (this.onButtonClickListener != null ? 1 : 0);
    }

    @Override
    @LayoutRes
    public final int getDefaultLayout() {
        // Layout used when none has been set on the model.
        return R.layout.widget_card_potd_thumbnail;
    }

    @Override
    public final String toString() {
        // The photo and listeners are printed with their own toString before the base description.
        String description = "PotdThumbnailModelWithHolder_{potd=" + this.photo + ", clickListener=" + this.onCardClickListener + ", infoClickListener=" + this.onButtonClickListener + "}";
        return description + super.toString();
    }
}
