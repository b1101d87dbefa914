/*
 * Epoxy model for one quick-setting tile: it creates a ThemedCardView in code, pushes its
 * QuickSetting into the view's binding, and uses the wrapped click listener as the view's
 * OnClickListener. Chained setters record the setting, the click listener and optional bound and
 * unbound callbacks, each after onMutation(). When the previously bound model is also a tile,
 * bind(view, previousModel) updates only what changed. unbind clears the setting and click
 * listener so a recycled view keeps neither. equals and hashCode, which drive Epoxy's diffing,
 * compare the setting by value and every listener only by presence.
 */
package app.cards;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;

import app.quicksettings.QuickSetting;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;

/**
 * Tile model whose ThemedCardView is built in code, not from a layout. Its own span size is
 * totalSpanCount; a span size override set on the model comes first.
 */
public final class QuickSettingTileModel extends EpoxyModel<ThemedCardView> implements GeneratedModel<ThemedCardView> {

    /**
     * Called from handlePostBind with this model, the view and the position; only whether it is
     * set affects equality.
     */
    public OnModelBoundListener<QuickSettingTileModel, ThemedCardView> onModelBoundListener;
    /**
     * Called from unbind before the view's setting and click listener are cleared.
     */
    public OnModelUnboundListener<QuickSettingTileModel, ThemedCardView> onModelUnboundListener;
    /**
     * Passed to the view binding as is, including null.
     */
    public QuickSetting quickSetting = null;
    /**
     * Set only through clickListener(...), which wraps an OnModelClickListener so it can act as
     * the view's OnClickListener.
     */
    public WrappedEpoxyModelClickListener clickListener = null;

    @Override
    public final void handlePreBind(EpoxyViewHolder holder, ThemedCardView view, int position) {
        this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final void handlePostBind(ThemedCardView view, int position) {
        if (this.onModelBoundListener != null) {
            // The bound callback runs before the check, so changing this model from inside the
            // callback makes the check below fail.
            this.onModelBoundListener.onModelBound(this, view, position);
        }

        this.validateStateHasNotChangedSinceAdded( "The model was changed during the bind call.", position);
    }

    @Override
    public final View buildView(ViewGroup parent) {
        // A new view is built for each holder; -1 and -2 are MATCH_PARENT width and WRAP_CONTENT
        // height, and MarginLayoutParams lets the tile carry margins.
        View view = new ThemedCardView(parent.getContext());
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return view;
    }

    @Override
    public final int getViewType() {
        // Overrides the default view type, which would be read from the layout and so reach
        // getDefaultLayout, which throws.
        return 0;
    }

    @Override
    public final int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // The full span is returned for every position and item count.
        return totalSpanCount;
    }

    @Override
    public final void unbind(ThemedCardView view) {
        // super.unbind runs first, then the unbound callback, and only then is the view cleared,
        // so the callback still sees the old setting and click listener.
        super.unbind(view);
        if (this.onModelUnboundListener != null) {
            this.onModelUnboundListener.onModelUnbound(this, view);
        }

        view.getBinding().setQuickSetting(null);
        view.setOnClickListener(null);
    }

    public final QuickSettingTileModel clickListener(OnModelClickListener<QuickSettingTileModel, ThemedCardView> listener) {
        this.onMutation();
        // A null listener clears clickListener, so it counts as absent in equals and hashCode.
        if (listener == null) {
            this.clickListener = null;
        } else {
            // Each call wraps the listener in a new object; equality looks only at whether
            // clickListener is set.
            this.clickListener = new WrappedEpoxyModelClickListener<>(listener);
        }
        return this;
    }

    public final QuickSettingTileModel onBind(OnModelBoundListener<QuickSettingTileModel, ThemedCardView> listener) {
        this.onMutation();
        this.onModelBoundListener = listener;
        return this;
    }

    public final QuickSettingTileModel onUnbind(OnModelUnboundListener<QuickSettingTileModel, ThemedCardView> listener) {
        this.onMutation();
        this.onModelUnboundListener = listener;
        return this;
    }

    public final QuickSettingTileModel quickSetting(QuickSetting quickSetting) {
        this.onMutation();
        this.quickSetting = quickSetting;
        return this;
    }

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    // Rebinds only the parts that differ from the previously bound model.
    @Override
    public final void bind(ThemedCardView view, EpoxyModel<?> previousModel) {
        // Any other previous model type gets a full bind, as in bind(view).
        if (!(previousModel instanceof QuickSettingTileModel)) {
            QuickSetting setting = this.quickSetting;
            view.getBinding().setQuickSetting(setting);
            view.setOnClickListener(this.clickListener);
        } else {
            QuickSettingTileModel previous = (QuickSettingTileModel)previousModel;
            QuickSetting setting = this.quickSetting;
            // Example: previous setting null and this one non-null takes the second branch and
            // rebinds; both null skips the call.
            if (setting != null ? !setting.equals(previous.quickSetting) : previous.quickSetting != null) {
                QuickSetting changedSetting = this.quickSetting;
                view.getBinding().setQuickSetting(changedSetting);
            }

            WrappedEpoxyModelClickListener listener = this.clickListener;
            // The click listener is set again only when it goes from set to unset or back,
            // matching how equals compares it.
            if ((listener == null) != (previous.clickListener == null)) {
                view.setOnClickListener(listener);
            }
        }

    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        } else if (!(object instanceof QuickSettingTileModel)) {
            return false;
        } else if (!super.equals(object)) {
            return false;
        } else {
            QuickSettingTileModel other = (QuickSettingTileModel)object;
            // The bound and unbound listeners are compared only by presence. quickSetting is compared by equals,
            // with null matching only null.
            if ((this.onModelBoundListener == null) != (other.onModelBoundListener == null)) {
                return false;
            } else if ((this.onModelUnboundListener == null) != (other.onModelUnboundListener == null)) {
                return false;
            } else {
                QuickSetting otherSetting = other.quickSetting;
                QuickSetting setting = this.quickSetting;
                if (setting != null) {
                    if (!setting.equals(otherSetting)) {
                        return false;
                    }
                } else if (otherSetting != null) {
                    return false;
                }

                // After the setting matches, the click listener is compared only by presence.
                return (this.clickListener == null) == (other.clickListener == null);
            }
        }
    }

    @Override
    public final int hashCode() {
        // Must match equals: presence flags for the bound and unbound listeners and the click
        // listener, plus quickSetting's own hash. With super hash 0, all three listeners set and no
        // quickSetting, the result is 29552673.
        int result = super.hashCode();
        byte zero = 0;
        byte flag = zero;
        if (this.onModelBoundListener != null) {
            flag = 1;
        }

        // Each presence flag is 0 or 1 and is folded in with the usual multiply-by-31 step.
        result = result * 31 + flag;
        flag = zero;
        if (this.onModelUnboundListener != null) {
            flag = 1;
        }

        // The two zero terms leave the value unchanged; the final multiply makes room for the
        // setting's hash.
        result = (((result * 31 + flag) * 31 + 0) * 31 + 0) * 31;
        QuickSetting setting = this.quickSetting;
        int settingHash;
        if (setting != null) {
            settingHash = setting.hashCode();
        } else {
            settingHash = 0;
        }

        // With a super hash of 0, no setting and only the click listener set, the result is 1.
        return (result + settingHash) * 31 + (this.clickListener == null ? 0 : 1);
    }

    @Override
    public final QuickSettingTileModel id(long id) {
        // Returns this type so the id can be chained with the other setters.
        super.id(id);
        return this;
    }

    @Override
    @LayoutRes
    public final int getDefaultLayout() {
        // The view comes from buildView, so there is no layout id; asking for one always throws.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    /**
     * Visibility changes are ignored by this tile.
     */
    @Override
    public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, ThemedCardView view) {
    }

    /**
     * Visibility state changes are ignored as well.
     */
    @Override
    public final void onVisibilityStateChanged(int visibilityState, ThemedCardView view) {
    }

    @Override
    public final String toString() {
        // The setting and wrapped listener are printed with their own toString before the base
        // description.
        String description = "QuickSettingTileModelViewModel_{quickSetting_QuickSetting=" + this.quickSetting + ", clickListener_OnClickListener=" + this.clickListener + "}";
        return description + super.toString();
    }

    @Override
    public final void bind(ThemedCardView view) {
        // super.bind runs first; then the setting and click listener are applied the same way as
        // in the partial bind's fallback path.
        super.bind(view);
        QuickSetting setting = this.quickSetting;
        view.getBinding().setQuickSetting(setting);
        view.setOnClickListener(this.clickListener);
    }
}
