/*
 * Declares one method that takes a FundsFragment to inject its dependencies.
 */
package sk.calderen.starbet24.ui.payment;

public interface FundsFragment_GeneratedInjector {
  void injectFundsFragment(FundsFragment fundsFragment);
}
