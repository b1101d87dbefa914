/*
 * Hook called once by HiddenAppsActivityInjector on the generated component.
 */
package app.hidden2;

public interface HiddenAppsView {
  void refresh();
}
