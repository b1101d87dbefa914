/*
 * Marshals LANG through the text scribe, but with the LANGUAGE_TAG data type, creating a
 * LanguageProperty from each parsed string.
 */
package scribe;

import property.LanguageProperty;
import vcard.VCardDataType;

/**
 * Marshals {@link LanguageProperty LANG} properties.
 */
public final class LanguageScribe extends TextPropertyScribe<LanguageProperty> {
	public LanguageScribe() {
		super(LanguageProperty.class, "LANG", VCardDataType.LANGUAGE_TAG);
	}

	@Override
	public final LanguageProperty createFromText(String value) {
		return new LanguageProperty(value);
	}
}
