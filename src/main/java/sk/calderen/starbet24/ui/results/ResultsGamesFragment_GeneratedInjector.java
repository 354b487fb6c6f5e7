/*
 * Declares one method that takes a ResultsGamesFragment to inject its dependencies.
 */
package sk.calderen.starbet24.ui.results;

public interface ResultsGamesFragment_GeneratedInjector {
  void injectResultsGamesFragment(ResultsGamesFragment resultsGamesFragment);
}
