/*
 * Lets the dependency graph fill OutrightsCountriesFragment's injected members through one method.
 */
package sk.calderen.starbet24.ui.outrights;

public interface OutrightsCountriesFragment_GeneratedInjector {
  void injectOutrightsCountriesFragment(
      OutrightsCountriesFragment outrightsCountriesFragment);
}
