/*
 * Holds the wallpaper preview screen's crop view and progress bar with no bound variables, so its
 * binding cycle only tracks whether the first rebind has run.
 */
package wallpaperbindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import easy.launcher.wallpaper.preview.CropView;

/**
 * Binding of feature_wallpapers_preview_activity: the crop view showing the wallpaper and the loading progress bar.
 */
public final class FeatureWallpapersPreviewActivityBinding extends ViewDataBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Maps each view id to its slot in the bindings array; slot 0, the root FrameLayout, is not in
    // this map.
    sViewsWithIds.put(com.ralvolia.feature.wallpapers.R.id.crop_view, 1);
    sViewsWithIds.put(com.ralvolia.feature.wallpapers.R.id.progress_bar, 2);
  }

  @NonNull
  public final CropView cropView;

  @NonNull
  public final ProgressBar progressBar;

  // bit 0: rebind everything
  public long mDirtyFlags = -1L;

  public FeatureWallpapersPreviewActivityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: the root, the crop view and the progress bar.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private FeatureWallpapersPreviewActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.cropView = (CropView) bindings[1];
    this.progressBar = (ProgressBar) bindings[2];
    ((FrameLayout) bindings[0]).setTag(null);
    setRootTag(root);
    // Overwrites the -1 start value with the single flag and asks for the first rebind.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // Bit 0 is the only flag, and hasPendingBindings stays true from here until executeBindings
      // clears it.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      // No variables are bound; clearing the flag ends the pending state.
      mDirtyFlags = 0;
    }
  }
}
