/*
 * Pairs a launcher shortcut's info with the icon drawable shown for it; both fields are fixed at
 * construction.
 */
package app.packages;

import android.content.pm.ShortcutInfo;
import android.graphics.drawable.Drawable;

public final class ShortcutEntry {
    public final ShortcutInfo shortcutInfo;
    public final Drawable icon;

    public ShortcutEntry(ShortcutInfo shortcutInfo, Drawable icon) {
        this.shortcutInfo = shortcutInfo;
        this.icon = icon;
    }
}
