/*
 * Base for properties whose value is a comma-separated list of text items, always typed TEXT.
 * Parsing splits the value on commas into a fresh instance from newInstance. Writing escapes each
 * item and joins the items with commas.
 */
package scribe;

import java.util.List;

import parameter.PropertyParameters;
import parse.ParseContext;
import property.ListProperty;
import values.PropertyValues;
import vcard.VCardDataType;
import app.vcard.model.VCardVersion;
import app.vcard.WriterContext;

public abstract class ListPropertyScribe<T extends ListProperty> extends PropertyScribe<T> {
	public ListPropertyScribe(Class<T> clazz, String propertyName) {
		super(clazz, propertyName);
	}

	@Override
	public final VCardDataType getDefaultDataType(VCardVersion version) {
		return VCardDataType.TEXT;
	}

	public abstract T newInstance();

	@Override
	public final T parse(String value, VCardDataType dataType, PropertyParameters parameters, ParseContext parseContext) {
		List<String> categories = PropertyValues.split(value, -1, ',');
		T property = newInstance();
		property.values.addAll(categories);
		return property;
	}

	@Override
	public final String writeValue(T property, WriterContext context) {
		List<String> categories = property.values;
		StringBuilder builder = new StringBuilder();
		boolean first = true;
		// The first flag puts a comma only between items, so an empty list produces an empty
		// string.
		for (String category : categories) {
			if (!first) {
				builder.append(',');
			}
			// A null item is written as the text null, so it parses back as the string "null"
			// rather than as null.
			if (category == null) {
				builder.append("null");
			} else {
				PropertyValues.escape(category.toString(), builder, true);
			}
			first = false;
		}
		return builder.toString();
	}
}
