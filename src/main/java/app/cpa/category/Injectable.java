/*
 * Injection hook that BaseHiltFragment calls once on its generated component.
 */
package app.cpa.category;

public interface Injectable {
	void inject4();
}
