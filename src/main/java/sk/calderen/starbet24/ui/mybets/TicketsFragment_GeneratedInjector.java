/*
 * Lets the dependency graph fill TicketsFragment's injected members through one method.
 */
package sk.calderen.starbet24.ui.mybets;

public interface TicketsFragment_GeneratedInjector {
  void injectTicketsFragment(TicketsFragment ticketsFragment);
}
