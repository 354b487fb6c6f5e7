/*
 * Declares the method a Dagger component implements to inject CountriesLeaguesFragment.
 */
package sk.calderen.starbet24.ui.sport;

public interface CountriesLeaguesFragment_GeneratedInjector {
  void injectCountriesLeaguesFragment(CountriesLeaguesFragment countriesLeaguesFragment);
}
