/*
 * Binds one ContentTextItem to a row whose root view is itself the TextView. setVariable stores
 * the item and marks it dirty, and invalidateAll marks everything stale; both then call
 * requestRebind. executeBindings reads and clears the flags under the lock before it sets the text
 * and link handling.
 */
package contentitems;

import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of web_article_text: variable 12 is the ContentTextItem whose text the row shows.
 */
public final class ContentTextBinding extends ViewDataBinding {
    @NonNull
    public final TextView text;
    @Nullable
    public ContentTextItem item;
    private long dirtyFlags = -1L;

    public ContentTextBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.text = (TextView) root;
        this.text.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 means everything is stale. It replaces the initial -1, so a later
            // setVariable only adds bit 0x1 to it.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any other id returns false and leaves both item and flags unchanged.
        if (12 == variableId) {
            item = (ContentTextItem) variable;
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            requestRebind();
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        // Mask 0x3 covers the item bit and the full-rebind bit. A null item clears the text and
        // leaves no movement method.
        if ((flags & 0x3L) != 0) {
            ContentTextItem current = item;
            text.setText(current != null ? current.getText() : null);
            // Links in a LinkItem open on tap.
            text.setMovementMethod(current instanceof LinkItem ? LinkMovementMethod.getInstance() : null);
        }
    }
}
