package app.cards;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;

import app.quicksettings.QuickSetting;
import app.tiles.TileIconState;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.applovin.exoplayer2.listeners.f0_2;

import easy.launcher.workspace.PositiveOneController;

/**
 * Tile model whose ThemedCardView is built in code, not from a layout. It always takes
 * totalSpanCount.
 */
public final class QuickSettingTileModel extends EpoxyModel implements GeneratedModel<ThemedCardView> {

    public TileIconState icon;
    public com.applovin.exoplayer2.j.n label;
    public QuickSetting quickSetting = null;
    public WrappedEpoxyModelClickListener clickListener = null;

    @Override
    public final void a(Object object, int position) {
        ThemedCardView view = (ThemedCardView)object;
        this.x(position, "The model was changed between being added to the controller and being bound.");
    }

    @Override
    public final void b(int position, Object object) {
        ThemedCardView view = (ThemedCardView)object;
        // The bound hook runs only when icon is set, and it runs before the x check on position.
        if (this.icon != null) {
            PositiveOneController.onTileBound(this, view, position);
        }

        this.x(position, "The model was changed during the bind call.");
    }

    @Override
    public final View h(ViewGroup parent) {
        View view = new ThemedCardView(parent.getContext());
        // -1 is a MATCH_PARENT width and -2 is a WRAP_CONTENT height.
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return view;
    }

    @Override
    public final int k() {
        return 0;
    }

    @Override
    public final int j(int totalSpanCount, int position, int itemCount) {
        return totalSpanCount;
    }

    @Override
    public final void w(Object object) {
        ThemedCardView view = (ThemedCardView)object;
        // The unbound hook is gated on label, while the bound hook is gated on icon.
        if (this.label != null) {
            PositiveOneController.onTileUnbound(this, view);
        }

        // Clearing the setting and the listener keeps a recycled view from showing or acting on
        // this tile.
        view.getBinding().setQuickSetting(null);
        view.setOnClickListener(null);
    }

    public final QuickSettingTileModel setClickListener(f0_2 listener) {
        this.p();
        // Even a null listener is wrapped, so after this call clickListener is never null and
        // counts as present in equals and hashCode.
        this.clickListener = new WrappedEpoxyModelClickListener<>(listener);
        return this;
    }

    public final QuickSettingTileModel setIcon(TileIconState icon) {
        this.p();
        this.icon = icon;
        return this;
    }

    public final QuickSettingTileModel setLabel(com.applovin.exoplayer2.j.n label) {
        this.p();
        this.label = label;
        return this;
    }

    public final QuickSettingTileModel setQuickSetting(QuickSetting quickSetting) {
        this.p();
        this.quickSetting = quickSetting;
        return this;
    }

    @Override
    public final void c(EpoxyController controller) {
        controller.addInternal(this);
        super.d(controller);
    }

    // Rebinds only the parts that differ from the previously bound model.
    @Override
    public final void e(EpoxyModel previousModel, Object object) {
        ThemedCardView view = (ThemedCardView)object;
        // Any other previous model type gets a full bind, as in f.
        if (!(previousModel instanceof QuickSettingTileModel)) {
            QuickSetting setting = this.quickSetting;
            view.getBinding().setQuickSetting(setting);
            view.setOnClickListener(this.clickListener);
        } else {
            QuickSettingTileModel previous = (QuickSettingTileModel)previousModel;
            QuickSetting setting = this.quickSetting;
            if (setting != null ? !setting.equals(previous.quickSetting) : previous.quickSetting != null) {
                QuickSetting changedSetting = this.quickSetting;
                view.getBinding().setQuickSetting(changedSetting);
            }

            WrappedEpoxyModelClickListener listener = this.clickListener;
            // The view's listener is replaced only when presence changes. Two non-null listeners
            // count as unchanged, as in equals.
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
            // icon and label are compared only by presence. quickSetting is compared by equals,
            // with null matching only null.
            if ((this.icon == null) != (other.icon == null)) {
                return false;
            } else if ((this.label == null) != (other.label == null)) {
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

                return (this.clickListener == null) == (other.clickListener == null);
            }
        }
    }

    @Override
    public final int hashCode() {
        // Must match equals: presence flags for icon, label and the listener, plus quickSetting's
        // own hash. With super hash 0, icon, label and listener set and no quickSetting, the
        // result is 29552673.
        int result = super.hashCode();
        byte zero = 0;
        byte flag = zero;
        if (this.icon != null) {
            flag = 1;
        }

        result = result * 31 + flag;
        flag = zero;
        if (this.label != null) {
            flag = 1;
        }

        result = (((result * 31 + flag) * 31 + 0) * 31 + 0) * 31;
        QuickSetting setting = this.quickSetting;
        int settingHash;
        if (setting != null) {
            settingHash = setting.hashCode();
        } else {
            settingHash = 0;
        }

        return (result + settingHash) * 31 + (this.clickListener == null ? 0 : 1);
    }

    @Override
    public final void l(long id) {
        super.l(id);
    }

    @Override
    @LayoutRes
    public final int i() {
        // The view comes from h, so there is no layout id; asking for one always throws.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final void s(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, Object object) {
        ThemedCardView view = (ThemedCardView)object;
    }

    @Override
    public final void t(int visibilityState, Object object) {
        ThemedCardView view = (ThemedCardView)object;
    }

    @Override
    public final String toString() {
        String description = "QuickSettingTileModelViewModel_{quickSetting_QuickSetting=" + this.quickSetting + ", clickListener_OnClickListener=" + this.clickListener + "}";
        return description + super.toString();
    }

    @Override
    public final void f(Object object) {
        ThemedCardView view = (ThemedCardView)object;
        // Full bind: both values are applied unconditionally.
        QuickSetting setting = this.quickSetting;
        view.getBinding().setQuickSetting(setting);
        view.setOnClickListener(this.clickListener);
    }
}
