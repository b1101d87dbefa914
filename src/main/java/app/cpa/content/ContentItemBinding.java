/*
 * Binds one offer content row to whichever item it holds. setVariable stores item (12) and
 * listener (11), accepts 13 without storing it, and marks the binding dirty. executeBindings
 * clears the flag and acts on the item's type: it loads an image URL with Picasso, sets a title or
 * paragraph as text, or joins list lines into bulleted text. Image rows get a click listener at
 * construction that reads item and listener only when clicked, so it follows later setVariable
 * calls.
 */
package app.cpa.content;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.squareup.picasso.Picasso;

import app.cpa.ui.ImageViewModel;

/**
 * Binds one row of the offer's content (AppTitleItem, ParagraphItem, ListContentItem, ImageContentItem): the root is
 * the row's only view, a TextView for text rows and an ImageView for images, whose click goes to the ImageViewModel.
 * Variables: 11 listener, 12 item, 13 position (as DataBindingAdapter sets them).
 */
public final class ContentItemBinding extends ViewDataBinding {
    public Object item;
    public Object listener;
    private boolean dirty = true;

    public ContentItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Removes the layout tag that ContentDataBinderMapper checked, so setRootTag can put this
        // binding in its place.
        root.setTag(null);
        setRootTag(root);
        // Only an ImageView root gets a click listener; text rows are not clickable through this
        // binding.
        if (root instanceof ImageView) {
            root.setOnClickListener(view -> {
                if (listener instanceof ImageViewModel && item instanceof ImageContentItem) {
                    ((ImageViewModel) listener).onImageClicked(view, ((ImageContentItem) item).getImageUrl());
                }
            });
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any id other than 11, 12 and 13 returns false before dirty is touched, so it triggers no
        // rebind.
        if (variableId == 12) {
            item = variable;
        } else if (variableId == 11) {
            listener = variable;
        } else if (variableId != 13) {
            return false;
        }
        synchronized (this) {
            dirty = true;
        }
        requestRebind();
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Reads and clears the flag under the lock; a call with nothing pending returns
            // without touching the view.
            if (!dirty) return;
            dirty = false;
        }
        View root = getRoot();
        // The cast of the root follows the item's type, so the item must match the layout the root
        // came from, or the cast throws ClassCastException. An item of none of the four types,
        // including null, leaves the view as it was.
        if (item instanceof ImageContentItem) {
            Picasso.get().load(((ImageContentItem) item).getImageUrl()).into((ImageView) root);
        } else if (item instanceof AppTitleItem) {
            ((TextView) root).setText(((AppTitleItem) item).getTitle());
        } else if (item instanceof ParagraphItem) {
            ((TextView) root).setText(((ParagraphItem) item).getText());
        } else if (item instanceof ListContentItem) {
            // One bulleted line per entry.
            SpannableStringBuilder text = new SpannableStringBuilder();
            for (Spanned line : ((ListContentItem) item).getLines()) {
                // A newline goes only between entries: lines "a" and "b" give "• a", a newline,
                // then "• b". An empty list sets empty text.
                if (text.length() > 0) text.append('\n');
                text.append("\u2022 ").append(line);
            }
            ((TextView) root).setText(text);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirty = true;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirty;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
