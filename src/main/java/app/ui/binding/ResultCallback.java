/*
 * Item callback interface adding one completion hook, onDone, which takes no arguments.
 */
package app.ui.binding;

import app.binding.ItemCallbacks;

public interface ResultCallback<T> extends ItemCallbacks {
    void onDone ();
}
