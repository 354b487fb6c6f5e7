/*
 * Declares one method that takes a ChangePasswordFragment to inject its dependencies.
 */
package sk.calderen.starbet24.ui.profile;

public interface ChangePasswordFragment_GeneratedInjector {
  void injectChangePasswordFragment(ChangePasswordFragment changePasswordFragment);
}
