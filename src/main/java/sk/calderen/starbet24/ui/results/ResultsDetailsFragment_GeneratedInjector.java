/*
 * Declares one method that takes a ResultsDetailsFragment to inject its dependencies.
 */
package sk.calderen.starbet24.ui.results;

public interface ResultsDetailsFragment_GeneratedInjector {
  void injectResultsDetailsFragment(ResultsDetailsFragment resultsDetailsFragment);
}
