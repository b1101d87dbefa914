package app.workspace.ui;

import android.view.View;

import app.cards.SlideToActView;

import quicksettings.QuickSetting;

public interface ItemCallbacks extends SlideToActView.OnSlideCompleteListener {

    /**
     * Receives the view and the QuickSetting it was bound to.
     */
    void onItemAction(View view, QuickSetting item);
}
