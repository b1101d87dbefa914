/*
 * Abstract binding that exposes one MaterialToolbar; SettingsBinding passes it from its mapped
 * views, and no observable fields are watched.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;

public abstract class ToolbarBinding extends ViewDataBinding {
    @NonNull
    public final MaterialToolbar toolbar;
    
    public ToolbarBinding(final Object o, final View view, final MaterialToolbar toolbar) {
        super(o, view, 0);
        this.toolbar = toolbar;
    }
}
