/*
 * Binds a SuggestionPopup.PopupItem to a card that holds an icon and a title, and sends card
 * clicks to a ViewBinder. There are three variables: the click model (id 11), the position (id 13)
 * and the card info (id 12). setVariable sets each one, ORs in that variable's own dirty bit and
 * requests a rebind. executeBindings then copies the item's icon and title into the views and
 * installs one IndexedClickListener. That listener calls onItemClick, which reads the current
 * variables at the moment of the click.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.card.MaterialCardView;

import app.click.IndexedClickListener;
import app.popup.SuggestionPopup;
import app.popup.ViewBinder;

public final class AppItemCardBinding extends CardItemBinding implements IndexedClickListener.ClickCallback {
    /**
     * Bits: 0x1 is the click model, 0x2 the position, 0x4 the card info and 0x8 a full
     * invalidation.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final MaterialCardView card;
    @Nullable
    public final IndexedClickListener cardClickHandler;

    public AppItemCardBinding(@Nullable DataBindingComponent bindingComponent,
                              @NonNull View root) {
        // Three slots and no id map: 0 is the card, 1 the icon and 2 the title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    // The views are mapped before the super constructor runs, so they are passed in here.
    private AppItemCardBinding(@Nullable DataBindingComponent bindingComponent,
                               @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[1], (TextView) bindings[2]);
        this.iconView.setTag(null);
        this.titleView.setTag(null);
        this.card = (MaterialCardView) bindings[0];
        this.card.setTag(null);
        setRootTag(root);
        // Built before invalidateAll, so the first executeBindings, which checks bit 0x8, has a
        // listener to put on the card.
        cardClickHandler = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        // The fields are read at click time, not at bind time. A click that follows a setVariable
        // uses the newest values even before any rebind has run.
        ViewBinder clickModel = this.clickModel;
        Integer position = this.position;
        SuggestionPopup.PopupItem cardInfo = this.cardInfo;

        // With no click model the click does nothing. cardInfo may still be null and is passed on
        // as it is.
        if (clickModel != null) {
            // the position is unboxed even though only the card info is passed on
            ViewDataBinding.safeUnbox(position);
            clickModel.bindView(view, cardInfo);
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SuggestionPopup.PopupItem cardInfo = this.cardInfo;
        // 0xc is the card info bit (0x4) or a full invalidation (0x8). For example, a dirty value
        // of 0x1, a click model change alone, gives 0 here, so the icon and title are left as they
        // are.
        long cardInfoChanged = dirtyFlags & 0xcL;
        Drawable cardInfoIcon;
        String cardInfoTitle;

        // When the card info changed to null, both values fall back to null, so the icon and title
        // are cleared.
        if (cardInfoChanged != 0 && cardInfo != null) {
            cardInfoIcon = cardInfo.getIcon();
            cardInfoTitle = cardInfo.getTitle();
        } else {
            cardInfoIcon = null;
            cardInfoTitle = null;
        }
        if (cardInfoChanged != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.iconView, cardInfoIcon);
            TextViewBindingAdapter.setText(this.titleView, cardInfoTitle);
        }
        // Only a full invalidation sets the listener. It is the same object for the whole life of
        // the binding, so later variable changes do not need to attach it again.
        if ((dirtyFlags & 0x8L) != 0) {
            this.card.setOnClickListener(cardClickHandler);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids 11, 13 and 12 are the click model, the position and the card info. Any other id
        // returns false, which tells the caller that the variable does not belong to this binding.
        if (11 == variableId) {
            this.clickModel = (ViewBinder) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(11);
            super.requestRebind();
        }
        else if (13 == variableId) {
            this.position = (Integer) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(13);
            super.requestRebind();
        }
        else {
            if (12 != variableId) {
                return false;
            }
            this.cardInfo = (SuggestionPopup.PopupItem) variable;
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(12);
            super.requestRebind();
        }
        return true;
    }
}
