/*
 * Declares one method that takes a ResultsSportsFragment to inject its dependencies.
 */
package sk.calderen.starbet24.ui.results;

public interface ResultsSportsFragment_GeneratedInjector {
  void injectResultsSportsFragment(ResultsSportsFragment resultsSportsFragment);
}
