/*
 * Base for text properties whose data type is fixed to URI rather than chosen by each subclass.
 */
package scribe;

import property.UriProperty;
import vcard.VCardDataType;

public abstract class UriPropertyScribe<T extends UriProperty> extends TextPropertyScribe<T> {
	public UriPropertyScribe(Class<T> clazz, String propertyName) {
		super(clazz, propertyName, VCardDataType.URI);
	}
}
