package app.cards;

import android.annotation.SuppressLint;
import android.view.ViewParent;

import androidx.annotation.LayoutRes;

import app.workspace.ui.CardClickListener;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.GeneratedModel;

@SuppressLint("NonConstantResourceId")
public final class WorkspaceButtonModel extends TextCardModel implements GeneratedModel<TextCardModel.TextCardHolder> {

    @Override
    public final void a(Object object, int position) {
        TextCardModel.TextCardHolder holder = (TextCardModel.TextCardHolder)object;
        this.x(position, "The model was changed between being added to the controller and being bound.");
    }

    @Override
    public final void b(int position, Object object) {
        TextCardModel.TextCardHolder holder = (TextCardModel.TextCardHolder)object;
        this.x(position, "The model was changed during the bind call.");
    }

    @Override
    public final EpoxyHolder B(ViewParent parent) {
        // parent is not used; each call returns a new TextCardHolder.
        return new TextCardModel.TextCardHolder();
    }

    @Override
    public final void w(EpoxyHolder holder) {
        TextCardModel.TextCardHolder textHolder = (TextCardModel.TextCardHolder)holder;
    }

    @Override
    public final void E(EpoxyHolder holder) {
        TextCardModel.TextCardHolder textHolder = (TextCardModel.TextCardHolder)holder;
    }

    @Override
    public final void s(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, Object object) {
        TextCardModel.TextCardHolder holder = (TextCardModel.TextCardHolder)object;
    }

    @Override
    public final void t(int visibilityState, EpoxyHolder holder) {
        TextCardModel.TextCardHolder textHolder = (TextCardModel.TextCardHolder)holder;
    }

    public final WorkspaceButtonModel setClickListener(CardClickListener listener) {
        this.p();
        this.clickListener = listener;
        return this;
    }

    public final WorkspaceButtonModel setViewMore() {
        // Unlike the setters, this does not call p(); it passes a fixed string.
        this.m("news_view_more");
        return this;
    }

    public final WorkspaceButtonModel setTextResource() {
        this.p();
        // Fixed value, so any two models set this way match on text.
        this.text = 2132020014;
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
        } else if (!(object instanceof app.cards.WorkspaceButtonModel)) {
            return false;
        } else if (!super.equals(object)) {
            return false;
        } else {
            WorkspaceButtonModel other = (WorkspaceButtonModel)object;
            if (this.text != other.text) {
                return false;
            } else {
                // The listener is compared only by presence.
                return (this.clickListener == null) == (other.clickListener == null);
            }
        }
    }

    @Override
    public final int hashCode() {
        // Mirrors equals: text is added as is, and the listener as a 1 or 0 flag. With super hash
        // 0 the result is 31 * text plus that flag, wrapping on int overflow.
        return (((((super.hashCode() * 31 + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31 + this.text) * 31
                + (this.clickListener != null ? 1 : 0);
    }

    @Override
    public final void l(long id) {
        super.l(id);
    }

    @Override
    @LayoutRes
    public final int i() {
        return 2131624414;
    }

    @Override
    public final void t(int visibilityState, Object object) {
        TextCardModel.TextCardHolder holder = (TextCardModel.TextCardHolder)object;
    }

    @Override
    public final String toString() {
        // The listener is printed with its own toString, though equals checks only whether it is
        // set.
        String description = "WorkspaceButtonModelWithHolder_{text=" + this.text + ", clickListener=" + this.clickListener + "}";
        return description + super.toString();
    }

    @Override
    public final void w(Object object) {
        TextCardModel.TextCardHolder holder = (TextCardModel.TextCardHolder)object;
    }
}
