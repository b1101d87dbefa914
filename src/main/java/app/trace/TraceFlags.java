package app.trace;

import core.util.HexEncoder;

/**
 * Wraps one trace-flags byte together with its two-character base-16 text, which toString returns.
 * The static block builds one instance per byte value and keeps those for 0 and 1 as shared
 * constants.
 */
public final class TraceFlags implements TraceFlagsMarker {
    public static final TraceFlags ZERO;
    public static final TraceFlags ONE;

    public final String hex;
    public final byte value;

    static {
        // Each of the 256 byte values gets its own instance, but only entries 0 and 1 are kept
        // after the block ends.
        final TraceFlags[] byteToTraceFlags = new TraceFlags[256];
        for (int b = 0; b < 256; b++) {
            byteToTraceFlags[b] = new TraceFlags((byte) b);
        }
        ZERO = byteToTraceFlags[0];
        ONE = byteToTraceFlags[1];
    }

    public TraceFlags(byte value) {
        final char[] chars = new char[2];
        // Writes the byte's two base-16 characters into chars, starting at index 0.
        HexEncoder.byteToBase16(value, chars, 0);
        hex = new String(chars);
        this.value = value;
    }

    @Override
    public final String toString() {
        return hex;
    }

}
