/*
 * Declares one method that takes a WithdrawFragment to inject its dependencies.
 */
package sk.calderen.starbet24.ui.payment;

public interface WithdrawFragment_GeneratedInjector {
  void injectWithdrawFragment(WithdrawFragment withdrawFragment);
}
