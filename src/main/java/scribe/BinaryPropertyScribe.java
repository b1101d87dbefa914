package scribe;

import codec.Base64;
import parameter.Encoding;
import parameter.MediaTypeParameter;
import parameter.PropertyParameters;
import parse.ParseContext;
import property.MediaProperty;
import util.DataUri;
import values.PropertyValues;
import app.vcard.model.PropertyCollection;
import vcard.VCardDataType;
import app.vcard.model.VCardVersion;
import app.vcard.WriterContext;

/**
 * Marshals properties whose value is either a URL or binary data.
 * @param <T> the property class
 * @param <U> the object that represents additional information about the
 * image/sound that was not stored in the data (for example, the MEDIATYPE parameter)
 */
public abstract class BinaryPropertyScribe<T extends MediaProperty<U>, U extends MediaTypeParameter> extends PropertyScribe<T> {
	public BinaryPropertyScribe(Class<T> clazz, String propertyName) {
		super(clazz, propertyName);
	}

	@Override
	public final VCardDataType getDefaultDataType(VCardVersion version) {
		// 2.1 and 3.0 have no default VALUE. 4.0 defaults to URI because inline data is written as
		// a data URI.
		switch (version) {
		case V2_1:
		case V3_0:
			return null;
		case V4_0:
			return VCardDataType.URI;
		}
		return null;
	}

	@Override
	public VCardDataType getDataType(T property, VCardVersion version) {
		String url = property.getUrl();
		boolean hasUrl = (url != null);
		boolean hasData = (property.data != null);
		// A URL takes precedence over data when both are set, matching writeValue.
		if (hasUrl) {
			switch (version) {
			case V2_1:
				return VCardDataType.URL;
			case V3_0:
			case V4_0:
				return VCardDataType.URI;
			}
		}
		// Inline data gets no VALUE in 2.1 and 3.0, where ENCODING marks it instead, but is a URI
		// in 4.0.
		if (hasData) {
			switch (version) {
			case V2_1:
			case V3_0:
				return null;
			case V4_0:
				return VCardDataType.URI;
			}
		}

		return getDefaultDataType(version);
	}

	@Override
	public T parse(String value, VCardDataType dataType, PropertyParameters parameters, ParseContext parseContext) {
		value = PropertyValues.unescape(0, value.length(), value);
		return parseValue(value, dataType, parameters, parseContext.version);
	}

	@Override
	public void addParameters(T property, PropertyParameters params, VCardVersion version, PropertyCollection vcard) {
		MediaTypeParameter type = property.contentType;
		if (type == null) {
			// An empty MediaTypeParameter is used when none is set, so the TYPE and MEDIATYPE
			// lookups below need no null checks.
			type = new MediaTypeParameter(null, null, null);
		}

		String url = property.getUrl();
		boolean hasUrl = (url != null);
		boolean hasData = (property.data != null);

		if (hasUrl) {
			//remove ENCODING parameter
			params.setEncoding(null);

			// 4.0 carries the type in MEDIATYPE. 2.1 and 3.0 put it in TYPE and drop MEDIATYPE.
			String typeStr = type.value;
			switch (version) {
			case V4_0:
				params.setMediaType(type.mediaType);
				break;
			case V2_1:
			case V3_0:
				params.setType(typeStr);
				params.setMediaType(null);
				break;
			}
		} else if (hasData) {
			//remove MEDIATYPE parameter
			params.setMediaType(null);

			String typeStr = type.value;
			// 3.0 marks inline data as ENCODING=b and 2.1 as ENCODING=BASE64. 4.0 needs no
			// ENCODING because the value is a data URI.
			switch (version) {
			case V3_0:
				params.setEncoding(Encoding.B);
				params.setType(typeStr);
				break;
			case V2_1:
				params.setEncoding(Encoding.BASE64);
				params.setType(typeStr);
				break;
			case V4_0:
				params.setEncoding(null);
				break;
			}
		}

		/*
		 * Nothing is added if the property has neither a URL nor data.
		 */
	}

	@Override
	public String writeValue(T property, WriterContext context) {
		// The written value is the URL if set; otherwise Base64 text for 2.1 and 3.0, or a data
		// URI for 4.0. With neither URL nor data, the result is an empty string.
		String value = property.getUrl();
		if (value == null) {
			byte[] data = property.data;
			if (data != null) {
				switch (context.version) {
				case V2_1:
				case V3_0:
					return Base64.encode(data);
				case V4_0:
					MediaTypeParameter type = property.contentType;
					String contentType = (type == null) ? null : type.mediaType;
					if (contentType == null) {
						// Without a known media type, the data URI falls back to
						// application/octet-stream.
						contentType = "application/octet-stream";
					}

					DataUri dataUri = new DataUri(contentType, data, null);
					return dataUri.toString();
				}
			}
			value = "";
		}
		return value;
	}

	/**
	 * Creates a media property from a URL
	 * @param value the URL
	 * @param contentType an object that represents additional information
	 * about the URL (e.g. the MEDIATYPE parameter) or null if not found
	 * @return the media property
	 */
	public abstract T createFromUrl(String value, U contentType);

	/**
	 * Creates a media property from a set of binary data.
	 * @param value the binary data
	 * @param contentType an object that represents additional information
	 * about the data (e.g. the MEDIATYPE parameter) or null if not found
	 * @return the media property
	 */
	public abstract T createFromBytes(byte[] value, U contentType);

	/**
	 * Creates a media object from a file extension.
	 * @param extension the file extension
	 * @return the media object (e.g. {@link MediaTypeParameter}) or
	 * null if it can't be determined
	 */
	public abstract U createFromExtension(String extension);

	/**
	 * Creates a media object from a TYPE parameter value.
	 * @param param the parameter value
	 * @return the media object (e.g. {@link MediaTypeParameter}) or null
	 * if it can't be parsed
	 */
	public abstract U createFromTypeParam(String param);

	/**
	 * Creates a media object from a MEDIATYPE parameter value.
	 * @param param the parameter value
	 * @return the media object (e.g. {@link MediaTypeParameter}) or null
	 * if it can't be parsed
	 */
	public abstract U createFromMediaType(String param);

	/**
	 * Parses a property value.
	 * @param value the property value
	 * @param dataType the value data type or null if not known
	 * @param parameters the property parameters
	 * @param version the version that is being parsed
	 * @return the parsed property
	 */
	public final T parseValue(String value, VCardDataType dataType, PropertyParameters parameters, VCardVersion version) {
		// The media type is resolved from the parameters first, so both URL and byte results carry
		// it.
		U type = parseMediaType(value, parameters, version);

		switch (version) {
		case V2_1:
		case V3_0:
			// In 2.1 and 3.0 an explicit URL or URI data type wins. Otherwise ENCODING of BASE64
			// or b (looked up through Encoding.VALUES) means inline Base64 data.
			if (dataType == VCardDataType.URL || dataType == VCardDataType.URI) {
				return createFromUrl(value, type);
			}

			String encodingStr = (String) parameters.first("ENCODING");
			Encoding encoding = (encodingStr == null) ? null : Encoding.VALUES.find(encodingStr);
			boolean isEncoded = (encoding == Encoding.BASE64 || encoding == Encoding.B);
			if (isEncoded) {
				byte[] data = Base64.decode(value);
				return createFromBytes(data, type);
			}
			break;

		case V4_0:
			try {
				// In 4.0 a data URI supplies both the bytes and the media type, overriding any
				// MEDIATYPE parameter. Any other value falls through to createFromValue.
				DataUri dataUri = DataUri.parse(value);
				type = createFromMediaType(dataUri.contentType);
				byte[] data = dataUri.data;
				return createFromBytes(data, type);
			} catch (IllegalArgumentException e) {
				//not a valid data URI
			}

			break;
		}

		/*
		 * The value is neither marked as a URL nor as encoded data, so decide from the value itself.
		 */

		return createFromValue(value, version, type);
	}

	/**
	 * Determines whether a property value is a URL or a Base64-encoded string.
	 * @param value the property value
	 * @param version the version of the vCard that is being parsed
	 * @return the parsed property
	 */
	public T createFromValue(String value, VCardVersion version, U type) {
		switch (version) {
		case V2_1:
		case V3_0:
			// In 2.1 and 3.0 a value beginning with "http", which also covers "https", is a URL.
			// Anything else is decoded as Base64.
			boolean urlFlc = value.startsWith("http");
			if (urlFlc) {
				return createFromUrl(value, type);
			}

			//assume it's Base64-encoded
			byte[] data = Base64.decode(value);
			return createFromBytes(data, type);

		case V4_0:
			// In 4.0 any value that is not a data URI is kept as a URL.
			return createFromUrl(value, type);
		}

		return null;
	}

	/**
	 * Parses the media type of the property.
	 * @param value the property value (only used in cases where there is no
	 * TYPE or MEDIATYPE parameter)
	 * @param params the property parameters
	 * @param version the version of the vCard that is being parsed
	 * @return the parsed media type or null if it could not be parsed
	 */
	public final U parseMediaType(String value, PropertyParameters params, VCardVersion version) {
		U type = null;
		switch (version) {
		case V2_1:
		case V3_0:
			// 2.1 and 3.0 read the media type from TYPE, 4.0 from MEDIATYPE. Only the first value
			// is used.
			String param = (String) params.first("TYPE");
			if (param != null) {
				type = createFromTypeParam(param);
			}
			break;

		case V4_0:
			param = (String) params.first("MEDIATYPE");
			if (param != null) {
				type = createFromMediaType(param);
			}
			break;
		}

		if (type != null) {
			return type;
		}

		/* Fall back to the file extension, if the value ends with one */

		int dotIndex = value.lastIndexOf('.');
		// An extension needs a dot that is not the last character and not before the final slash.
		// "photo.jpg" gives jpg; "a.b/photo" and "photo." give none.
		boolean hasFileExtension = (dotIndex >= 0 && dotIndex != value.length() - 1 && value.lastIndexOf('/') <= dotIndex);

		String fileExtension = null;
		if (hasFileExtension) {
			fileExtension = value.substring(dotIndex + 1);
		}

		type = (fileExtension == null) ? null : createFromExtension(fileExtension);
		return type;
	}
}
