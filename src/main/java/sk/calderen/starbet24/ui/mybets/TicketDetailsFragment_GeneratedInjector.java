/*
 * Lets the dependency graph fill TicketDetailsFragment's injected members through one method.
 */
package sk.calderen.starbet24.ui.mybets;

public interface TicketDetailsFragment_GeneratedInjector {
  void injectTicketDetailsFragment(TicketDetailsFragment ticketDetailsFragment);
}
