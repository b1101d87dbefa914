/*
 * Adds a toggle callback with the view, the item position and the new selected state.
 */
package app.hidden2;

import android.view.View;

import app.binding.ItemCallbacks;

public interface HiddenAppsItemListener extends ItemCallbacks {
    void onItemToggled(View v, int position, boolean selected);
}
