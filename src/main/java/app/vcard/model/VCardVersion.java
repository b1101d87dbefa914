/*
 * Lists the supported vCard versions, each with its printed label and the VersionSchema it
 * follows. toString returns the label, so V4_0 prints as "4.0".
 */
package app.vcard.model;

import app.vcard.schema.VersionSchema;

public enum VCardVersion {
    V2_1("2.1", VersionSchema.OLD, null),
    V3_0("3.0", VersionSchema.NEW, null),
    V4_0("4.0", VersionSchema.NEW, "urn:ietf:params:xml:ns:vcard-4.0");
    
    public final String label;
    public final VersionSchema schema;

    private VCardVersion(String label, VersionSchema schema, String xmlNamespace) {
        this.label = label;
        this.schema = schema;
    }

    @Override
    public String toString() {
        return this.label;
    }
}
