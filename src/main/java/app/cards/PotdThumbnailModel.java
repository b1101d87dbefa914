package app.cards;

import android.annotation.SuppressLint;
import android.view.ViewParent;

import androidx.annotation.LayoutRes;

import app.scanner.fragment.ScannerClickListener;
import app.workspace.ui.PhotoDetailsClickListener;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.ralvolia.api.launcher.model.potd.PhotoOfTheDay;

@SuppressLint("NonConstantResourceId")
public final class PotdThumbnailModel extends PhotoOfTheDayImageModel implements GeneratedModel<PhotoOfTheDayImageModel.PhotoOfTheDayImageHolder> {

    @Override
    public final void a(Object object, int position) {
        PhotoOfTheDayImageModel.PhotoOfTheDayImageHolder holder = (PhotoOfTheDayImageModel.PhotoOfTheDayImageHolder)object;
        this.x(position, "The model was changed between being added to the controller and being bound.");
    }

    @Override
    public final void b(int position, Object object) {
        PhotoOfTheDayImageModel.PhotoOfTheDayImageHolder holder = (PhotoOfTheDayImageModel.PhotoOfTheDayImageHolder)object;
        this.x(position, "The model was changed during the bind call.");
    }

    @Override
    public final EpoxyHolder B(ViewParent parent) {
        // parent is ignored; every call builds a fresh PhotoOfTheDayImageHolder.
        return new PhotoOfTheDayImageModel.PhotoOfTheDayImageHolder();
    }

    @Override
    public final void w(EpoxyHolder holder) {
        PhotoOfTheDayImageModel.PhotoOfTheDayImageHolder imageHolder = (PhotoOfTheDayImageModel.PhotoOfTheDayImageHolder)holder;
    }

    @Override
    public final void E(EpoxyHolder holder) {
        PhotoOfTheDayImageModel.PhotoOfTheDayImageHolder imageHolder = (PhotoOfTheDayImageModel.PhotoOfTheDayImageHolder)holder;
    }

    @Override
    public final void s(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, Object object) {
        PhotoOfTheDayImageModel.PhotoOfTheDayImageHolder holder = (PhotoOfTheDayImageModel.PhotoOfTheDayImageHolder)object;
    }

    @Override
    public final void t(int visibilityState, EpoxyHolder holder) {
        PhotoOfTheDayImageModel.PhotoOfTheDayImageHolder imageHolder = (PhotoOfTheDayImageModel.PhotoOfTheDayImageHolder)holder;
    }

    public final PotdThumbnailModel setClickListener(PhotoDetailsClickListener listener) {
        // As in the other setters, p() runs before the field changes.
        this.p();
        this.clickListener = listener;
        return this;
    }

    public final PotdThumbnailModel setInfoClickListener(ScannerClickListener listener) {
        this.p();
        this.infoClickListener = listener;
        return this;
    }

    public final PotdThumbnailModel setPotd(PhotoOfTheDay potd) {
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
        } else if (!(object instanceof app.cards.PotdThumbnailModel)) {
            return false;
        } else if (!super.equals(object)) {
            return false;
        } else {
            PotdThumbnailModel other = (PotdThumbnailModel)object;
            // A null potd equals only another null potd; otherwise PhotoOfTheDay.equals decides.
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
        // Listeners add only a 1 or 0 presence flag, matching equals. The arithmetic wraps on int
        // overflow: with super hash 1, no potd and both listeners set, the sum reaches 27512614143
        // and wraps to 1742810367.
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
        return 2131624413;
    }

    @Override
    public final void t(int visibilityState, Object object) {
        PhotoOfTheDayImageModel.PhotoOfTheDayImageHolder holder = (PhotoOfTheDayImageModel.PhotoOfTheDayImageHolder)object;
    }

    @Override
    public final String toString() {
        // The listeners appear here by their toString, though equals checks only whether each is
        // set.
        String description = "PotdThumbnailModelWithHolder_{potd=" + this.potd + ", clickListener=" + this.clickListener + ", infoClickListener=" + this.infoClickListener + "}";
        return description + super.toString();
    }

    @Override
    public final void w(Object object) {
        PhotoOfTheDayImageModel.PhotoOfTheDayImageHolder holder = (PhotoOfTheDayImageModel.PhotoOfTheDayImageHolder)object;
    }
}
