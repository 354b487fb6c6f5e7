/*
 * Member-injection entry point Dagger calls to fill a BetslipFragment's dependencies.
 */
package sk.calderen.starbet24.ui.betslip;

public interface BetslipFragment_GeneratedInjector {
  void injectBetslipFragment(BetslipFragment betslipFragment);
}
