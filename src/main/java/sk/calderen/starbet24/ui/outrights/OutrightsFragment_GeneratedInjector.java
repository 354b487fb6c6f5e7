/*
 * Lets the dependency graph fill OutrightsFragment's injected members through one method.
 */
package sk.calderen.starbet24.ui.outrights;

public interface OutrightsFragment_GeneratedInjector {
  void injectOutrightsFragment(OutrightsFragment outrightsFragment);
}
