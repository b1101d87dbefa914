/*
 * Converts the vCard ADR property between its text value and an Address object holding seven
 * lists: PO box, extended address, street, locality, region, postal code and country. Both parsing
 * and writing choose the format by version. vCard 2.1 uses a semi-structured value with one string
 * per field, and later versions use a structured value in which each field may hold several
 * strings. When writing, parameters pass through the shared preference logic, and LABEL is dropped
 * for the older versions.
 */
package scribe;

import parameter.PropertyParameters;
import parse.ParseContext;
import property.Address;
import util.Separators;
import values.PropertyValues;
import app.vcard.model.PropertyCollection;
import vcard.VCardDataType;
import app.vcard.model.VCardVersion;
import app.vcard.WriterContext;

/**
 * Marshals {@link Address ADR} properties.
 */
public final class AddressScribe extends PropertyScribe<Address> {
    public AddressScribe() {
        super(Address.class, "ADR");
    }

    @Override
    public final VCardDataType getDefaultDataType(VCardVersion version) {
        // ADR is text in every version, so the data type never depends on the property's contents.
        return VCardDataType.TEXT;
    }

    @Override
    public final Address parse(String value, VCardDataType dataType, PropertyParameters parameters, ParseContext parseContext) {
        Address adr;

        VCardVersion version = parseContext.version;
        if (version == VCardVersion.V2_1) {
            // Components are read in the fixed ADR order. A null component leaves its list empty
            // instead of storing null in it.
            PropertyValues.SemiStructuredIterator tokens = new PropertyValues.SemiStructuredIterator(value, -1);

            adr = new Address();

            String poBox = tokens.next();
            if (poBox != null) {
                adr.poBoxes.add(poBox);
            }

            String extendedAddress = tokens.next();
            if (extendedAddress != null) {
                adr.extendedAddresses.add(extendedAddress);
            }

            String streetAddress = tokens.next();
            if (streetAddress != null) {
                adr.streetAddresses.add(streetAddress);
            }

            String locality = tokens.next();
            if (locality != null) {
                adr.localities.add(locality);
            }

            String region = tokens.next();
            if (region != null) {
                adr.regions.add(region);
            }

            String postalCode = tokens.next();
            if (postalCode != null) {
                adr.postalCodes.add(postalCode);
            }

            String country = tokens.next();
            if (country != null) {
                adr.countries.add(country);
            }
        } else {
            // Each nextComponent call consumes the next component in the same fixed order, and all
            // of its strings are added to the matching list.
            PropertyValues.StructuredIterator tokens = new PropertyValues.StructuredIterator(value);

            adr = new Address();
            adr.poBoxes.addAll(tokens.nextComponent());
            adr.extendedAddresses.addAll(tokens.nextComponent());
            adr.streetAddresses.addAll(tokens.nextComponent());
            adr.localities.addAll(tokens.nextComponent());
            adr.regions.addAll(tokens.nextComponent());
            adr.postalCodes.addAll(tokens.nextComponent());
            adr.countries.addAll(tokens.nextComponent());
        }

        return adr;
    }

    @Override
    public final void addParameters(Address property, PropertyParameters parameters, VCardVersion version, PropertyCollection collection) {
        // For 2.1 and 3.0, this gives TYPE=pref only to the vCard's ADR property with the lowest
        // PREF. For 4.0, it turns a TYPE=pref into PREF=1.
        PropertyScribe.applyPreference(property, parameters, version, collection);

        //the LABEL parameter is removed for vCard 2.1 and 3.0
        if (version == VCardVersion.V2_1 || version == VCardVersion.V3_0) {
            parameters.replace("LABEL", null);
        }
    }

    @Override
    public final String writeValue(Address property, WriterContext context) {
        String value;
        // The seven slots are written in the same order that parse reads them, so a written value
        // parses back into the same fields.
        if (context.version == VCardVersion.V2_1) {
            PropertyValues.SemiStructuredBuilder tokens = new PropertyValues.SemiStructuredBuilder();
            // A 2.1 value has one slot per field, so a list holding several strings is merged into
            // that single slot by Separators.join.
            tokens.append(Separators.join(property.poBoxes));
            tokens.append(Separators.join(property.extendedAddresses));
            tokens.append(Separators.join(property.streetAddresses));
            tokens.append(Separators.join(property.localities));
            tokens.append(Separators.join(property.regions));
            tokens.append(Separators.join(property.postalCodes));
            tokens.append(Separators.join(property.countries));
            value = PropertyValues.writeSemiStructured(tokens.values, false, context.emitV4Style);
        } else {
            PropertyValues.StructuredBuilder tokens = new PropertyValues.StructuredBuilder();
            tokens.append(property.poBoxes);
            tokens.append(property.extendedAddresses);
            tokens.append(property.streetAddresses);
            tokens.append(property.localities);
            tokens.append(property.regions);
            tokens.append(property.postalCodes);
            tokens.append(property.countries);
            value = tokens.build(context.emitV4Style);
        }

        return value;
    }
}
