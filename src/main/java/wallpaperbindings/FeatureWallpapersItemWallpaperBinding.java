/*
 * Keeps a grid cell's image and click in step with two bound variables: the callbacks and the
 * wallpaper item. setVariable stores a variable, sets its dirty bit and asks for a rebind.
 * executeBindings then takes and clears the bits under the lock and redoes only the work those
 * bits cover. The click listener is wired once, on a full rebind, and reads both variables only
 * when a click arrives, so replacing the callbacks needs no rebind.
 */
package wallpaperbindings;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

import app.click.IndexedClickListener;
import app.databinding.ImageBindingAdapters;
import wallpapers.WallpaperItem;
import wallpapers.WallpapersView;

/**
 * Binding of feature_wallpapers_item_wallpaper: one grid cell showing the wallpaper's image. A
 * click on the cell goes to the list callbacks with the cell's wallpaper.
 */
public final class FeatureWallpapersItemWallpaperBinding extends ViewDataBinding
    implements IndexedClickListener.ClickCallback {

  @NonNull
  public final ShapeableImageView image;

  @Bindable
  @Nullable
  public WallpapersView mCallbacks;

  @Bindable
  @Nullable
  public WallpaperItem mItem;

  @Nullable
  public final IndexedClickListener clickCallback;

  // bit 0: callbacks, bit 1: item, bit 2: rebind everything
  public long mDirtyFlags = -1L;

  public FeatureWallpapersItemWallpaperBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Two views are mapped: index 0 is the card root and index 1 is the image.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
  }

  private FeatureWallpapersItemWallpaperBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0);
    ((MaterialCardView) bindings[0]).setTag(null);
    this.image = (ShapeableImageView) bindings[1];
    this.image.setTag(null);
    setRootTag(root);
    // This binding is passed in as the listener's ClickCallback, and onItemClick ignores the
    // sourceId it receives.
    this.clickCallback = new IndexedClickListener(this, 1);
    // Replaces the -1 start value with only the full-rebind bit, so the first executeBindings both
    // wires the click and loads the image.
    invalidateAll();
  }

  @Override
  public final void onItemClick(int sourceId, View callbackArg_0) {
    WallpapersView callbacks = mCallbacks;
    WallpaperItem item = mItem;
    // Clicks are dropped until both the callbacks and the item are bound.
    if (callbacks != null && item != null) {
      callbacks.onWallpaperClicked(callbackArg_0, item.getWallpaper());
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x4L;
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
    boolean variableSet = true;
    // 11 is BR.listItemCallbacks, 12 is BR.listItemData.
    if (11 == variableId) {
      this.mCallbacks = (WallpapersView) variable;
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(11);
      super.requestRebind();
    } else if (12 == variableId) {
      this.mItem = (WallpaperItem) variable;
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      notifyPropertyChanged(12);
      super.requestRebind();
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    WallpaperItem item = mItem;
    String imageUrl = null;
    // 0x6 means the item bit or the full-rebind bit. For example, setVariable(12, item) leaves
    // 0x2, so the URL is recomputed and reloaded, while setting only the callbacks (0x1) redoes
    // nothing here.
    if ((dirtyFlags & 0x6L) != 0) {
      if (item != null) {
        imageUrl = item.getWallpaper().getWebformatURL();
      }
    }
    if ((dirtyFlags & 0x4L) != 0) {
      getRoot().setOnClickListener(clickCallback);
    }
    if ((dirtyFlags & 0x6L) != 0) {
      // With no item the URL stays null and is still passed on, so the image is loaded with a null
      // URL.
      ImageBindingAdapters.loadRemoteImage(image, imageUrl, null, null, null);
    }
  }
}
