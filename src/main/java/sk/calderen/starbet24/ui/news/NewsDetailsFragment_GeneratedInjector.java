/*
 * Lets the dependency graph fill NewsDetailsFragment's injected members through one method.
 */
package sk.calderen.starbet24.ui.news;

public interface NewsDetailsFragment_GeneratedInjector {
  void injectNewsDetailsFragment(NewsDetailsFragment newsDetailsFragment);
}
