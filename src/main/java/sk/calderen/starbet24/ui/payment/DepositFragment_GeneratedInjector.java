/*
 * Declares one method that takes a DepositFragment to inject its dependencies.
 */
package sk.calderen.starbet24.ui.payment;

public interface DepositFragment_GeneratedInjector {
  void injectDepositFragment(DepositFragment depositFragment);
}
