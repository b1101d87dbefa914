/*
 * Marshals MAILER as a text property, creating a MailerProperty from each parsed string value.
 */
package scribe;

import property.MailerProperty;

/**
 * Marshals {@link MailerProperty MAILER} properties.
 */
public final class MailerScribe extends TextPropertyScribe<MailerProperty> {

	public MailerScribe() {
		super(MailerProperty.class, "MAILER");
	}

	@Override
	public final MailerProperty createFromText(String value) {
		return new MailerProperty(value);
	}
}
