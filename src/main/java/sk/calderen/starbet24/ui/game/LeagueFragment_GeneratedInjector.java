/*
 * Declares the method Dagger uses to inject a LeagueFragment's dependencies.
 */
package sk.calderen.starbet24.ui.game;

public interface LeagueFragment_GeneratedInjector {
  void injectLeagueFragment(LeagueFragment leagueFragment);
}
