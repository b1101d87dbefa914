/*
 * Binds one image item: a root FrameLayout holding a ShapeableImageView that loads a remote image
 * from sizeModel's URL and forwards clicks to scaleModel. setVariable stores scaleModel, sortOrder
 * or sizeModel, sets one dirty bit for each (1, 2, 4) and requests a rebind. executeBindings later
 * takes and clears the bits under the lock and applies only the work they cover. Bit 8 comes from
 * invalidateAll; it forces the click listener setup and an image load. Clicks reach onItemClick
 * through the IndexedClickListener built in the constructor.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.databinding.ImageBindingAdapters;
import app.click.IndexedClickListener;
import app.cpa.ui.HeroImageItem;
import app.cpa.ui.ImageViewModel;

public final class ImageItemBinding extends ImageBinding implements IndexedClickListener.ClickCallback {

    /**
     * Bit set of pending work: 1 is scaleModel, 2 is sortOrder, 4 is sizeModel and 8 is a full
     * rebind. It starts with every bit set, so the binding counts as pending until the
     * constructor's invalidateAll narrows it to 8. Reads and writes happen under this object's
     * lock.
     */
    public long dirtyFlags = -1L;

    @NonNull

    public final android.widget.FrameLayout root;

    @Nullable

    public final IndexedClickListener callback;

    public ImageItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
                            @NonNull View root) {

        // mapBindings returns two views in layout order: index 0 is the root FrameLayout and index
        // 1 is the image view handed to the superclass.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));

    }

    private ImageItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
                             Object[] bindings) {

        super(bindingComponent, root, (com.google.android.material.imageview.ShapeableImageView) bindings[1]);

        // Clears the tag that was used to locate the view, now that the view is held in a field.
        this.imageView.setTag(null);

        this.root = (android.widget.FrameLayout) bindings[0];

        this.root.setTag(null);

        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);

        // listeners

        callback = new IndexedClickListener(this, 1);

        // Must run after callback is assigned, because the rebind it schedules sets callback as
        // the click listener.
        invalidateAll();

    }

    /**
     * A click reaches scaleModel.onImageClicked only when both scaleModel and sizeModel are set;
     * if either is null, the click is ignored. The fields are read once into locals, so a
     * setVariable call on another thread cannot swap one between the check and the call.
     */
    @Override

    public final void onItemClick(int sourceId, android.view.View view) {

        // localize variables for thread safety

        // scaleModel

        ImageViewModel scaleModel = this.scaleModel;

        // sortOrder

        java.lang.Integer sortOrder = this.sortOrder;

        // scaleModel != null

        boolean scaleModelJavaLangObjectNull = false;

        // sizeModel != null

        boolean sizeModelJavaLangObjectNull = false;

        // sizeModel

        HeroImageItem sizeModel = this.sizeModel;

        scaleModelJavaLangObjectNull = (scaleModel) != (null);

        sizeModelJavaLangObjectNull = (sizeModel) != (null);

        if ((scaleModelJavaLangObjectNull) && (sizeModelJavaLangObjectNull)) {

            java.lang.String sizeModelImageUrl = sizeModel.getImageUrl();

            ViewDataBinding.safeUnbox(sortOrder);

            scaleModel.onImageClicked(view, sizeModelImageUrl);

        }

    }

    @Override

    public void executeBindings() {

        long dirtyFlags = 0;

        // Copies and clears the bits in one locked step, so a setVariable that arrives during
        // binding adds its bit for the next pass instead of being wiped.
        synchronized (this) {

            dirtyFlags = this.dirtyFlags;

            this.dirtyFlags = 0;

        }

        // sizeModel

        HeroImageItem sizeModel = this.sizeModel;

        java.lang.String sizeModelImageUrl = null;

        // sizeModel != null

        boolean sizeModelJavaLangObjectNull = false;

        // 0xc is bit 4 or bit 8, so the URL is read only when sizeModel changed or on a full
        // rebind. For example, setVariable(12, item) sets bit 4, and 4 & 0xc = 4, so the image
        // reloads. With sizeModel null, the URL stays null and is passed on as null.
        if ((dirtyFlags & 0xcL) != 0) {

            sizeModelJavaLangObjectNull = (sizeModel) != (null);

            if (sizeModelJavaLangObjectNull) {

                sizeModelImageUrl = sizeModel.getImageUrl();

            }

        }

        // Tests bit 8 only, so the listener is attached on the pass after invalidateAll and not
        // when only model bits change; for example, bits 4 give 4 & 8 = 0.
        if ((dirtyFlags & 0x8L) != 0) {

            this.imageView.setOnClickListener(callback);

        }

        if ((dirtyFlags & 0xcL) != 0) {

            ImageBindingAdapters.loadRemoteImage(this.imageView, sizeModelImageUrl, null, null, null);

        }

    }

    @Override

    public boolean hasPendingBindings() {

        // Returns true while any bit is set, including bits added since the last executeBindings.
        synchronized (this) {

            if (dirtyFlags != 0) {

                return true;

            }

        }

        return false;

    }

    @Override

    public void invalidateAll() {

        synchronized (this) {

            dirtyFlags = 8L;

        }

        requestRebind();

    }

    @Override

    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        // No local field ids are handled; every call returns false.
        switch (localFieldId) {

            default:

                return false;

        }

    }

    @Override

    public boolean setVariable(int variableId, @Nullable Object variable) {

        // Ids 11, 12 and 13 select scaleModel, sizeModel and sortOrder; any other id changes
        // nothing and returns false. A value of the wrong type for its id throws
        // ClassCastException at the cast.
        boolean variableSet = true;

        // variable ids of the generated BR class
        if (11 == variableId) {

            this.scaleModel = (ImageViewModel) variable;

            synchronized (this) {

                dirtyFlags |= 1L;

            }

            notifyPropertyChanged(11);

            super.requestRebind();

        } else if (13 == variableId) {

            this.sortOrder = (java.lang.Integer) variable;

            synchronized (this) {

                dirtyFlags |= 2L;

            }

            notifyPropertyChanged(13);

            super.requestRebind();

        } else if (12 == variableId) {

            this.sizeModel = (HeroImageItem) variable;

            synchronized (this) {

                dirtyFlags |= 4L;

            }

            notifyPropertyChanged(12);

            super.requestRebind();

        } else {

            variableSet = false;

        }

        return variableSet;

    }

}
