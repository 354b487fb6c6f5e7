/*
 * Declares one method that takes a ResultsLeaguesFragment to inject its dependencies.
 */
package sk.calderen.starbet24.ui.results;

public interface ResultsLeaguesFragment_GeneratedInjector {
  void injectResultsLeaguesFragment(ResultsLeaguesFragment resultsLeaguesFragment);
}
