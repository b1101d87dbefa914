/*
 * Marshals UID as a URI-typed text property, creating a UidProperty from each parsed string.
 */
package scribe;

import property.UidProperty;

/**
 * Marshals {@link UidProperty UID} properties.
 */
public final class UidScribe extends UriPropertyScribe<UidProperty> {
	public UidScribe() {
		super(UidProperty.class, "UID");
	}

	@Override
	public final UidProperty createFromText(String value) {
		return new UidProperty(value);
	}
}
