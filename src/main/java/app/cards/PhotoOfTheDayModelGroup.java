/*
 * A full-span group of Photo of the Day cards that adds no fields of its own, so its equality and
 * hash come only from EpoxyModelGroup and the id set on it. Its bind hooks and addTo only hook the
 * group into Epoxy's check that a model does not change after it is added.
 */
package app.cards;

import android.annotation.SuppressLint;

import androidx.annotation.LayoutRes;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.ModelGroupHolder;

@SuppressLint("NonConstantResourceId")
public final class PhotoOfTheDayModelGroup extends PhotoModelGroupBase implements GeneratedModel<ModelGroupHolder> {

    @Override
    public final void handlePreBind(EpoxyViewHolder viewHolder, ModelGroupHolder object, int position) {
        ModelGroupHolder holder = (ModelGroupHolder)object;
        // Runs before binding and fails if the group's state no longer matches what was recorded
        // when it was added to the controller.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final void handlePostBind(ModelGroupHolder object, int position) {
        ModelGroupHolder holder = (ModelGroupHolder)object;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    public final PhotoOfTheDayModelGroup setPotdGroup() {
        // Takes no argument and does not call onMutation(); every group set up this way gets the same fixed
        // string.
        id("potd_group");
        return this;
    }

    @Override
    public final void addTo(EpoxyController controller) {
        // super.addTo registers the group first, then addWithDebugValidation records the state
        // that handlePreBind and handlePostBind later check.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        } else if (!(object instanceof PhotoOfTheDayModelGroup)) {
            return false;
        } else if (!super.equals(object)) {
            return false;
        } else {
            // Passing the type check and super.equals is enough, because the class has no fields
            // of its own to compare.
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // The added zeros contribute nothing, so the result is super.hashCode() times 31 to the
        // fourth power; a base hash of 1 gives 923521.
        return (((super.hashCode() * 31 + 0) * 31 + 0) * 31 + 0) * 31 + 0;
    }

    @Override
    public final String toString() {
        // The class tag with empty braces is followed by the group's own description from
        // super.toString().
        return "PhotoOfTheDayModelGroup_{}" + super.toString();
    }
}
