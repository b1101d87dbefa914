/*
 * Single-method contract that the fragment's generated component is cast to for injection.
 */
package app.domain;

public interface Injectable {
	void inject();
}
