/*
 * Member-injection entry point Dagger calls to fill a BetslipRootFragment's dependencies.
 */
package sk.calderen.starbet24.ui.betslip;

public interface BetslipRootFragment_GeneratedInjector {
  void injectBetslipRootFragment(BetslipRootFragment betslipRootFragment);
}
