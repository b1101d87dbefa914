/*
 * Passes the ANNIVERSARY class and name to the base class RequestHolder. It builds an
 * AnniversaryProperty from whichever form the value arrives in: free text, a Temporal, or a
 * partial date.
 */
package scribe;

import java.time.temporal.Temporal;

import property.AnniversaryProperty;
import property.DateProperty;
import util.PartialDate;

/**
 * Marshals {@link AnniversaryProperty ANNIVERSARY} properties.
 */
public final class AnniversaryScribe extends RequestHolder {
	public AnniversaryScribe() {
		super(AnniversaryProperty.class, "ANNIVERSARY");
	}

	@Override
	public final DateProperty createFromText(String value) {
		return new AnniversaryProperty(value);
	}

	@Override
	public final DateProperty createFromTemporal(Temporal value) {
		return new AnniversaryProperty(value);
	}

	@Override
	public final DateProperty createFromStructured(PartialDate value) {
		return new AnniversaryProperty(value);
	}
}
