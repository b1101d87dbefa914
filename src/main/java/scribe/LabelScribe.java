/*
 * Marshals LABEL as a text property, turning each parsed string into a LabelProperty.
 */
package scribe;

import property.LabelProperty;

/**
 * Marshals {@link LabelProperty LABEL} properties.
 */
public final class LabelScribe extends TextPropertyScribe<LabelProperty> {
	public LabelScribe() {
		super(LabelProperty.class, "LABEL");
	}

	@Override
	public final LabelProperty createFromText(String value) {
		return new LabelProperty(value);
	}
}
