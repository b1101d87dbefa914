/*
 * Injection entry point that AbstractHiltPageFragment casts its generated component to.
 */
package app.scanner.fragment;

public interface ActivityInjector {
    void inject();
}
