/*
 * Click listener that passes its stored news item and workspace callbacks, with the clicked view,
 * to NegativeOneController.bindNewsSectionTap. The constructor takes the item first.
 */
package app.workspace.ui;

import android.view.View;

import easy.launcher.workspace.NegativeOneController;

public final class CardClickListener implements View.OnClickListener {

    public final NegativeOneUiModel item;
    public final WorkspaceCallbacks callbacks;

    public CardClickListener(NegativeOneUiModel item, WorkspaceCallbacks callbacks) {
        this.callbacks = callbacks;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        NegativeOneController.bindNewsSectionTap(callbacks, item, view);
    }
}
