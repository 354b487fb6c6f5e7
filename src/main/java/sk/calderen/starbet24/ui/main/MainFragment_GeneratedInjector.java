/*
 * Lets the dependency graph fill MainFragment's injected members through one method.
 */
package sk.calderen.starbet24.ui.main;

public interface MainFragment_GeneratedInjector {
  void injectMainFragment(MainFragment mainFragment);
}
