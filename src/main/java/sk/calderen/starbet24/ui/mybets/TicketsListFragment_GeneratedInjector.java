/*
 * Lets the dependency graph fill TicketsListFragment's injected members through one method.
 */
package sk.calderen.starbet24.ui.mybets;

public interface TicketsListFragment_GeneratedInjector {
  void injectTicketsListFragment(TicketsListFragment ticketsListFragment);
}
