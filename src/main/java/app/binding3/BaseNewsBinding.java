/*
 * Minimal abstract binding base with no variables or views, which registers zero observable fields
 * with its parent.
 */
package app.binding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseNewsBinding extends ViewDataBinding {

    public BaseNewsBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }
}
