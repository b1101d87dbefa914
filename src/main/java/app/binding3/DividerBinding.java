/*
 * Binding for a layout made of one MaterialDivider. It carries no variables, so its single dirty
 * bit only marks that invalidateAll ran, and executeBindings simply clears it.
 */
package app.binding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.divider.MaterialDivider;

public final class DividerBinding extends BaseNewsBinding {

	public long dirtyFlags = -1L;

	public DividerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		super(bindingComponent, root);
		// One slot and no id table: mapBindings locates the divider by its layout tag and returns
		// it in slot 0, and that tag is cleared just after.
		MaterialDivider divider = (MaterialDivider) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0];
		divider.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public final void executeBindings() {
		synchronized (this) {
			dirtyFlags = 0L;
		}
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 0x1L;
		}
		requestRebind();
	}

	@Override
	public final boolean setVariable(int variableId, @Nullable Object data) {
		// Accepts any variable id without storing it.
		return true;
	}

	@Override
	public final boolean onFieldChange(int localFieldId, Object structure, int fieldId) {
		return false;
	}
}
