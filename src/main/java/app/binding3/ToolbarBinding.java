/*
 * Abstract base that holds only a MaterialToolbar from the layout; AdContainerBindingImpl supplies
 * it from slot 4 of its bindings array.
 */
package app.binding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;

public abstract class ToolbarBinding extends ViewDataBinding {

	@NonNull
	public final MaterialToolbar toolbar;

	public ToolbarBinding(Object component, View root, MaterialToolbar toolbar) {
		super(component, root, 0);
		this.toolbar = toolbar;
	}
}
