/*
 * Declares the method a Dagger component implements to inject CountriesFragment.
 */
package sk.calderen.starbet24.ui.sport;

public interface CountriesFragment_GeneratedInjector {
  void injectCountriesFragment(CountriesFragment countriesFragment);
}
