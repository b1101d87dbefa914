/*
 * Builds LOGO properties from a URL or raw bytes for the base class QuickSettingTileView. The
 * content type is cast to ImageType, so a non-null content type of any other subtype throws
 * ClassCastException.
 */
package scribe;

import parameter.ImageType;
import parameter.MediaTypeParameter;
import property.LogoProperty;
import property.MediaProperty;

/**
 * Marshals {@link LogoProperty LOGO} properties.
 */
public final class LogoScribe extends QuickSettingTileView {
	public LogoScribe() {
		super(LogoProperty.class, "LOGO");
	}

	@Override
	public final MediaProperty createFromUrl(String value, MediaTypeParameter contentType) {
		return new LogoProperty(value, (ImageType) contentType);
	}

	@Override
	public final MediaProperty createFromBytes(byte[] value, MediaTypeParameter contentType) {
		return new LogoProperty(value, (ImageType) contentType);
	}
}
