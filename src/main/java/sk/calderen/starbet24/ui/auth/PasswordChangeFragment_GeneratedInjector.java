/*
 * Declares the method Dagger uses to inject a PasswordChangeFragment's dependencies.
 */
package sk.calderen.starbet24.ui.auth;

public interface PasswordChangeFragment_GeneratedInjector {
  void injectPasswordChangeFragment(PasswordChangeFragment passwordChangeFragment);
}
