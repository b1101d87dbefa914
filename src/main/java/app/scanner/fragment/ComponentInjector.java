/*
 * Injection entry point that AbstractHiltRecentsFragment casts its generated component to.
 */
package app.scanner.fragment;

public interface ComponentInjector {
    void injectScannerRecentsFragment();
}
