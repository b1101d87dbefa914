/*
 * Model for a "view more" text card built on TextCardModel and inflated from
 * widget_card_view_more. A caller sets its id with setViewMore(), its text with setTextResource(),
 * which stores R.string.view_more in textResId, and its click handler with setClickListener().
 * equals and hashCode compare the text resource id by value and the click listener only by
 * presence. The bind hooks check that this state stays unchanged after addTo.
 */
package app.cards;

import easy.launcher.R;
import android.annotation.SuppressLint;
import android.view.ViewParent;

import androidx.annotation.LayoutRes;

import android.view.View;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

@SuppressLint("NonConstantResourceId")
public final class WorkspaceButtonModel extends TextCardModel implements GeneratedModel<TextCardModel.TextCardHolder> {

    @Override
    public final void handlePreBind(EpoxyViewHolder viewHolder, TextCardModel.TextCardHolder object, int position) {
        TextCardModel.TextCardHolder holder = (TextCardModel.TextCardHolder)object;
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final void handlePostBind(TextCardModel.TextCardHolder object, int position) {
        TextCardModel.TextCardHolder holder = (TextCardModel.TextCardHolder)object;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public final TextCardModel.TextCardHolder createNewHolder(ViewParent parent) {
        // The holder starts empty and the parent is not used.
        return new TextCardModel.TextCardHolder();
    }

    /**
     * Stores the handler in onCardClickListener; null counts as absent in equals and hashCode.
     */
    public final WorkspaceButtonModel setClickListener(View.OnClickListener listener) {
        onMutation();
        this.onCardClickListener = listener;
        return this;
    }

    public final WorkspaceButtonModel setViewMore() {
        // Unlike the setters, this does not call onMutation(); it passes a fixed string.
        id("news_view_more");
        return this;
    }

    /**
     * Takes no argument, so the text resource is fixed for every model set up this way.
     */
    public final WorkspaceButtonModel setTextResource() {
        onMutation();
        this.textResId = R.string.view_more;
        return this;
    }

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        // super.addTo registers the model, then addWithDebugValidation records the state the bind
        // hooks compare against.
        addWithDebugValidation(controller);
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        } else if (!(object instanceof app.cards.WorkspaceButtonModel)) {
            return false;
        } else if (!super.equals(object)) {
            return false;
        } else {
            WorkspaceButtonModel other = (WorkspaceButtonModel)object;
            // Text resource ids are compared as plain ints.
            if (this.textResId != other.textResId) {
                return false;
            } else {
                // The listener is compared only by presence.
                return (this.onCardClickListener == null) == (other.onCardClickListener == null);
            }
        }
    }

    @Override
    public final int hashCode() {
        // With a super hash of 0, a textResId of t and a listener set, the result is t*31+1;
        // without the listener it is t*31.
        return (((((super.hashCode() * 31 + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31 + this.textResId) * 31
                + (this.onCardClickListener != null ? 1 : 0);
    }

    @Override
    @LayoutRes
    public final int getDefaultLayout() {
        // Layout used when none has been set on the model.
        return R.layout.widget_card_view_more;
    }

    @Override
    public final String toString() {
        // textResId is printed as its raw int value, not as the text it refers to.
        String description = "WorkspaceButtonModelWithHolder_{textResId=" + this.textResId + ", clickListener=" + this.onCardClickListener + "}";
        return description + super.toString();
    }
}
