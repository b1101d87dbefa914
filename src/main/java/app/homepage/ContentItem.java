/*
 * Base for typed content items whose subclasses supply a name and a MIME type. toString shows
 * those only for type 1 and falls back to the default Object form for every other type.
 */
package app.homepage;

import util.ClassNames;
import util.TextFormat;

public abstract class ContentItem {
    public final int type;

    public ContentItem(int type) {
        this.type = type;
    }

    public abstract String getMimeType();

    public abstract String getName();

    @Override
    public String toString() {
        switch (this.type) {
            case 1:
                return getName() + "(mimeType=" + TextFormat.format(getMimeType()) + ", class=" + ClassNames.nameOf(getClass(), true) + ')';
            default:
                return super.toString();
        }
    }
}
