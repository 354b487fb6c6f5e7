/*
 * Declares the method a Dagger component implements to inject CountriesLeagueGamesFragment.
 */
package sk.calderen.starbet24.ui.sport;

public interface CountriesLeagueGamesFragment_GeneratedInjector {
  void injectCountriesLeagueGamesFragment(CountriesLeagueGamesFragment countriesLeagueGamesFragment);
}
