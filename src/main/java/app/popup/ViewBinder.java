/*
 * Binds a SuggestionPopup.PopupItem to a View, on top of the ItemCallbacks it inherits.
 */
package app.popup;

import android.view.View;

import app.binding.ItemCallbacks;

public interface ViewBinder extends ItemCallbacks {
    void bindView(View view, SuggestionPopup.PopupItem item);
}
