/*
 * Click listener that forwards the clicked view, its workspace callbacks and a stored photo of the
 * day to NegativeOneController.bindPotdFirstClick. The constructor takes the callbacks before the
 * photo, which is the reverse of CardClickListener.
 */
package app.workspace.ui;

import android.view.View;

import com.ralvolia.api.launcher.model.potd.PhotoOfTheDay;

import easy.launcher.workspace.NegativeOneController;

public final class PhotoClickListener implements View.OnClickListener {

    public final PhotoOfTheDay photo;
    public final WorkspaceCallbacks callbacks;

    public PhotoClickListener(WorkspaceCallbacks callbacks, PhotoOfTheDay photo) {
        this.callbacks = callbacks;
        this.photo = photo;
    }

    @Override
    public void onClick(View view) {
        NegativeOneController.bindPotdFirstClick(callbacks, photo, view);
    }
}
