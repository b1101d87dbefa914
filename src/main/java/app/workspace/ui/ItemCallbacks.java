/*
 * Extends the slide-complete listener with a per-view quick-setting item action.
 */
package app.workspace.ui;

import android.view.View;

import app.cards.SlideToCallView;

import app.quicksettings.QuickSetting;

public interface ItemCallbacks extends SlideToCallView.OnSlideCompleteListener {

    void onItemAction(View view, QuickSetting item);
}
