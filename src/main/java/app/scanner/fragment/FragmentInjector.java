/*
 * Injection entry point that AbstractHiltFragment casts its generated component to.
 */
package app.scanner.fragment;

public interface FragmentInjector {
    void injectScannerFragment();
}
