/*
 * Carries the target vCard version and whether version-4 style output is wanted, and is handed to
 * each scribe's value conversion.
 */
package app.vcard;

import app.vcard.model.e;

public final class WriterContext {

    public final e version;
    public final boolean emitV4Style;

    public WriterContext(e version, boolean emitV4Style) {
        this.version = version;
        this.emitV4Style = emitV4Style;
    }
}
