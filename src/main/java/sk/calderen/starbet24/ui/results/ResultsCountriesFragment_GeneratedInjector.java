/*
 * Declares one method that takes a ResultsCountriesFragment to inject its dependencies.
 */
package sk.calderen.starbet24.ui.results;

public interface ResultsCountriesFragment_GeneratedInjector {
  void injectResultsCountriesFragment(
      ResultsCountriesFragment resultsCountriesFragment);
}
