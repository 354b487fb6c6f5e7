/*
 * Declares one method that takes a ResultsFragment to inject its dependencies.
 */
package sk.calderen.starbet24.ui.results;

public interface ResultsFragment_GeneratedInjector {
  void injectResultsFragment(ResultsFragment resultsFragment);
}
