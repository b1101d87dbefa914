/*
 * Status value pairing a non-null StatusCode with a description that may be null; equality,
 * hashing and text are all built from both fields.
 */
package app.telemetry.span;

import androidx.camera.camera2.internal.i0_2;

import io.opentelemetry.api.trace.StatusCode;

/**
 * Immutable span status: a status code and a description.
 */

public final class ImmutableStatusData extends StatusConstants {
    public final StatusCode statusCode;
    public final String description;

    public ImmutableStatusData(StatusCode statusCode, String description) {
        super();
        if (statusCode == null) {
            // Rejecting a null code here lets equals and hashCode call statusCode methods without
            // null checks.
            throw new NullPointerException("Null statusCode");
        } else {
            this.statusCode = statusCode;
            this.description = description;
        }
    } // Ctor

    @Override
    public final boolean equals(Object obj) {
        boolean _this = false;
        if (obj == this) { return true;}
        else if (obj instanceof StatusConstants) {
            ImmutableStatusData other = (ImmutableStatusData) obj;
            if (statusCode.equals(other.statusCode) ) {
                // Two null descriptions count as equal.
                if (description == null ? other.description == null : description.equals(other.description)) {
                    _this = true;
                }
            }
        }
        return _this;
    }

    @Override
    public final int hashCode() {
        // XORs the code's hash with a constant, multiplies by 1000003, then XORs in the
        // description's hash, or 0 when it is null.
        return (0xf4243 ^ statusCode.hashCode()) * 1000003 ^ (description == null ? 0 : description.hashCode());
    }

    @Override
    public final String toString() {
        return i0_2.a(new StringBuilder("ImmutableStatusData{statusCode=").append(statusCode).append(", description="), description, "}");
    }
}
