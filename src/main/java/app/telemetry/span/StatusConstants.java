/*
 * Abstract status base holding shared OK, ERROR and UNSET instances, each with an empty
 * description.
 */
package app.telemetry.span;

import io.opentelemetry.api.trace.StatusCode;

/**
 * Shared status instances with empty descriptions.
 */

public abstract class StatusConstants implements EetNewsRepository {
    public static final ImmutableStatusData okStatus = new ImmutableStatusData(StatusCode.OK, "");
    public static final ImmutableStatusData errorStatus = new ImmutableStatusData(StatusCode.ERROR, "");
    public static final ImmutableStatusData unsetStatus = new ImmutableStatusData(StatusCode.UNSET, "");
}
