/*
 * Member-injection entry point Dagger calls to fill a HighlightFragment's dependencies.
 */
package sk.calderen.starbet24.ui.home;

public interface HighlightFragment_GeneratedInjector {
  void injectHighlightFragment(HighlightFragment highlightFragment);
}
