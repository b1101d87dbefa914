/*
 * Abstract base for an avatar layout holding one ShapeableImageView plus three bindable variables
 * (a section state, a callbacks listener and a position) that subclasses store and bind.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import app.selrilix.SelriLixAdapter;

public abstract class AvatarBinding extends ViewDataBinding {

    @Bindable
    public SelriLixAdapter.Section mState;

    @Bindable
    public SelriLixAdapter.Callbacks mListener;

    /**
     * Boxed, so the position can stay null until it is set.
     */
    @Bindable
    public Integer mPosition;

    @NonNull
    public final ShapeableImageView avatar;

    public AvatarBinding(Object _bindingComponent, View _root, ShapeableImageView avatar) {
        super(_bindingComponent, _root, 0);
        this.avatar = avatar;
    }
}
