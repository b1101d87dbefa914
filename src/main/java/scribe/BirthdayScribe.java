/*
 * Passes the BDAY class and name to the base class RequestHolder. It creates a BirthdayProperty
 * from the parsed value, whether that value is free text, a Temporal, or a partial date.
 */
package scribe;

import java.time.temporal.Temporal;

import property.BirthdayProperty;
import property.DateProperty;
import util.PartialDate;

/**
 * Marshals {@link BirthdayProperty BDAY} properties.
 */
public final class BirthdayScribe extends RequestHolder {
    public BirthdayScribe() {
        super(BirthdayProperty.class, "BDAY");
    }

    @Override
    public final DateProperty createFromText(String value) {
        return new BirthdayProperty(value);
    }

    @Override
    public final DateProperty createFromTemporal(Temporal value) {
        return new BirthdayProperty(value);
    }

    @Override
    public final DateProperty createFromStructured(PartialDate value) {
        BirthdayProperty p = new BirthdayProperty(value);
        return p;
    }
}
