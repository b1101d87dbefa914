/*
 * Marshals URL as a URI-typed text property, wrapping each parsed string in a RevisionProperty.
 */
package scribe;

import property.RevisionProperty;

/**
 * Marshals {@link RevisionProperty URL} properties.
 */
public final class UrlScribe extends UriPropertyScribe<RevisionProperty> {
	public UrlScribe() {
		super(RevisionProperty.class, "URL");
	}

	@Override
	public final RevisionProperty createFromText(String value) {
		return new RevisionProperty(value);
	}
}
