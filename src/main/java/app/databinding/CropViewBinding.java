/*
 * Abstract base that keeps the crop layout's crop view and progress bar as final fields, which
 * subclasses fill from their mapped views; it declares no bindable variables.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import easy.launcher.wallpaper.preview.CropView;

public abstract class CropViewBinding extends ViewDataBinding {

    @NonNull
    public final CropView cropView;

    @NonNull
    public final ProgressBar progressBar;

    public CropViewBinding(Object _bindingComponent, View _root, CropView cropView, ProgressBar progressBar) {
        // Zero local fields, so no observable objects are tracked.
        super(_bindingComponent, _root, 0);
        this.cropView = cropView;
        this.progressBar = progressBar;
    }
}
