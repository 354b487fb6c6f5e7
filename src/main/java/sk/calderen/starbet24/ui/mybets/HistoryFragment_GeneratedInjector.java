/*
 * Lets the dependency graph fill HistoryFragment's injected members through one method.
 */
package sk.calderen.starbet24.ui.mybets;

public interface HistoryFragment_GeneratedInjector {
  void injectHistoryFragment(HistoryFragment historyFragment);
}
