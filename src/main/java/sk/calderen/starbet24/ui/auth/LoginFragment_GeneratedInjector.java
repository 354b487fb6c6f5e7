/*
 * Declares the method through which Dagger injects a LoginFragment's dependencies.
 */
package sk.calderen.starbet24.ui.auth;

public interface LoginFragment_GeneratedInjector {
  void injectLoginFragment(LoginFragment loginFragment);
}
