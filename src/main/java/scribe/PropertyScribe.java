package scribe;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.temporal.Temporal;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;

import naming.QualifiedName;
import parameter.PropertyParameters;
import parse.ParseContext;
import property.Property;
import util.TimestampParser;
import vcard.Messages;
import app.vcard.model.PropertyCollection;
import vcard.VCardDataType;
import app.vcard.model.VCardVersion;
import app.vcard.WriterContext;

/**
 * Marshals a single vCard property between its value string and its
 * object form.
 * @param <T> the property class
 */
public abstract class PropertyScribe<T extends Property> {
	/**
	 * The property class.
	 */
	public final Class<T> valueClass;
	/**
	 * The property's name (e.g. "ADR")
	 */
	public final String name;
	/**
	 * The property's name in key form (e.g. "adr")
	 */
	public final QualifiedName nameKey;

	public PropertyScribe(Class<T> clazz, String propertyName) {
		// The key is the lower-cased name, for example ADR becomes adr, so names differing only in
		// case share one key.
		QualifiedName nameKey = new QualifiedName(propertyName.toLowerCase());
		valueClass = clazz;
		name = propertyName;
		this.nameKey = nameKey;
	}

	public PropertyScribe() {
		// Always throws a NullPointerException, so every subclass must pass a class and a name.
		throw null;
	}

	/**
	 * Parses a property value and creates a new property object.
	 * @param value the property value
	 * @param dataType the value data type or null if not known
	 * @param parameters the property parameters
	 * @param parseContext the parser context
	 * @return the property object
	 */
	public final T parseProperty(String value, VCardDataType dataType, PropertyParameters parameters, ParseContext parseContext) {
		// The parameters are attached after parse returns and replace whatever parse set, so parse
		// implementations need not store them.
		T property = parse(value, dataType, parameters, parseContext);

		/*
		 * Set the property's parameters
		 */
		property.parameters = parameters;

		return property;
	}

	/**
	 * Parses the value data for a property.
	 * @param value the value
	 * @param dataType the data type that the value is in or null if not found
	 * @param parameters the parameters associated with the property
	 * @param parseContext the parser context
	 * @return a new property object
	 */
	public abstract T parse(String value, VCardDataType dataType, PropertyParameters parameters, ParseContext parseContext);

	/**
	 * Gets the data type of a property (corresponds to a VALUE parameter
	 * value). The default implementation simply calls {@link #getDefaultDataType}.
	 * @param property the property object
	 * @param version the version to marshal the property to
	 * @return the data type or null if this property can not be represented
	 * by a data type
	 */
	public VCardDataType getDataType(T property, VCardVersion version) {
		return getDefaultDataType(version);
	}

	/**
	 * Gets the default data type for a property (corresponds to a VALUE parameter
	 * value).
	 * @param version the version to marshal the property to
	 * @return the default data type or null if this property can not be
	 * represented by a data type
	 */
	public abstract VCardDataType getDefaultDataType(VCardVersion version);

	/**
	 * Adds the property's parameters to the given object. The default
	 * implementation does nothing.
	 * @param property the property object
	 * @param parameters the property parameters (the set of parameters that
	 * were added so far)
	 * @param version the version to marshal the property to
	 * @param vcard the vCard object that the property belongs to
	 */
	public void addParameters(T property, PropertyParameters parameters, VCardVersion version, PropertyCollection vcard) {
	}

	/**
	 * Marshals a property object to its value string.
	 * @param property the property
	 * @param context the marshal context
	 * @return the value data
	 */
	public abstract String writeValue(T property, WriterContext context);

	/**
	 * Sets the preference (aka, "PREF") parameter of a property.
	 * @param property the property
	 * @param parameters the parameters to add the "PREF" parameter to
	 * @param version the version being marshalled to
	 * @param vcard the vCard
	 */
	public static void applyPreference(Property property, PropertyParameters parameters, VCardVersion version, PropertyCollection vcard) {
		switch (version) {
		case V2_1:
		case V3_0:
			// 2.1 and 3.0 have no PREF parameter: it is dropped, and at most one property of this
			// class is marked TYPE=pref.
			parameters.replace("PREF", null);
			Class<? extends Property> clazz = property.getClass();

			/*
			 * Find the property with the lowest PREF value of its class.
			 */

			Integer bestPref = null;
			Property bestPrefProperty = null;

			// Scans every property of the same class in the vCard. Those without PREF, or whose
			// getPref throws IllegalStateException, are skipped.
			for (Property prop : vcard.new PropertyList<>(clazz)) {
				Integer pref;
				try {
					pref = prop.parameters.getPref();
				} catch (IllegalStateException e) {
					continue;
				}

				if (pref == null) {
					continue;
				}

				//if bestPref == null, then no property has set its preference yet
				if (bestPref == null || pref < bestPref) {
					bestPref = pref;
					bestPrefProperty = prop;
				}
			}

			/*
			 * Only the property with the lowest preference value gets "TYPE=pref".
			 */
			if (property == bestPrefProperty) {
				// For example, PREF values 2, 1, 1 select the first property with 1; the strict
				// comparison keeps the earlier property on a tie.
				parameters.put("TYPE", "pref");
			}
			break;

		case V4_0:
			// In 4.0 the first TYPE=pref, matched case-insensitively, is read from the property's
			// own parameters but removed from the parameters being written.
			Iterator<String> it = property.parameters.get("TYPE").iterator();
			while (it.hasNext()) {
				String type = it.next();
				if ("pref".equalsIgnoreCase(type)) {
					//move the "TYPE=PREF" parameter value to the "PREF=#" parameter
					Object key = parameters.sanitizeKey("TYPE");
					Map<String, List<String>> map = parameters.map;
					List<String> types = map.get(key);
					if (types != null) {
						types.remove(type);
						// An emptied TYPE list is removed entirely so no empty TYPE parameter is
						// written.
						if (types.isEmpty()) {
							map.remove(key);
						}
					}

					// TYPE=pref always maps to PREF=1.
					Integer pref = 1;
					parameters.replace("PREF", (pref == null) ? null : pref.toString());
					break;
				}
			}
			break;
		}
	}

	/**
	 * Parses a timestamp string into its Java object representation.
	 * @param timestamp the timestamp string
	 * @return the time stamp object
	 */
	public static Temporal parseTemporal(String timestamp) {
		// The result is a LocalDate, LocalDateTime, OffsetDateTime or Instant, depending on which
		// parts are present. find() accepts a match anywhere in the string; no match throws.
		Matcher regexMatcher = TimestampParser.Match.PATTERN.matcher(timestamp);
		TimestampParser.Match matcher = regexMatcher.find() ? new TimestampParser.Match(regexMatcher) : null;
		if (matcher == null) {
			throw Messages.INSTANCE.exception(41, timestamp);
		}

		int year = matcher.parseInt(1);

		int month = matcher.parseInt(3, 5);

		int day = matcher.parseInt(4, 6);
		LocalDate date = LocalDate.of(year, month, day);

		Temporal temporal = date;

		// Group 8 decides whether a time part exists; without it only the LocalDate is returned.
		boolean time = matcher.matcher.group(8) != null;
		if (time) {
			int hour = matcher.parseInt(8);
			int minute = matcher.parseInt(9);
			int second = matcher.parseInt(10);
			LocalTime tz = LocalTime.of(hour, minute, second, 0);

			String nanosStr = matcher.matcher.group(11);
			if (nanosStr != null) {
				double nanosDecimal = Double.parseDouble(nanosStr);
				// The seconds fraction is scaled to nanoseconds and rounded, for example 0.5
				// becomes 500000000.
				int nanos = (int) Math.round(nanosDecimal * TimeUnit.SECONDS.toNanos(1));
				tz = tz.withNano(nanos);
			}

			LocalDateTime dateTime = LocalDateTime.of(date, tz);
			temporal = dateTime;

			String offsetStr = matcher.matcher.group(12);
			// With an offset the result is an OffsetDateTime. Any zero offset, written Z or
			// +00:00, has the id Z and becomes an Instant instead.
			ZoneOffset offset = (offsetStr == null) ? null : ZoneOffset.of(offsetStr);
			if (offset != null) {
				OffsetDateTime offsetDateTime = OffsetDateTime.of(dateTime, offset);
				temporal = offsetDateTime;
				if ("Z".equals(offset.getId())) {
					temporal = Instant.from(offsetDateTime);
				}
			}
		}

		return temporal;
	}

	public static final class TemporalHolder {
		public TemporalHolder(Temporal temporal) {
		}
	}
}
