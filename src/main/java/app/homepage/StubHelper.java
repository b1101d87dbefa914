/*
 * Its one method throws a NullPointerException on every call.
 */
package app.homepage;

public final class StubHelper {
    public final void fail() {
        throw null;
    }
}
