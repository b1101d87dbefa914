/*
 * Click listener that forwards its workspace callbacks, stored photo of the day and the clicked
 * view to NegativeOneController.bindPotdPhotoDetails. The constructor takes the callbacks before
 * the photo.
 */
package app.workspace.ui;

import android.view.View;

import com.ralvolia.api.launcher.model.potd.PhotoOfTheDay;

import easy.launcher.workspace.NegativeOneController;

public final class PhotoDetailsClickListener implements View.OnClickListener {

    public final PhotoOfTheDay item;
    public final WorkspaceCallbacks callbacks;

    public PhotoDetailsClickListener(WorkspaceCallbacks callbacks, PhotoOfTheDay item) {
        this.callbacks = callbacks;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        NegativeOneController.bindPotdPhotoDetails(callbacks, item, view);
    }
}
