/*
 * Declares the method Dagger uses to inject a RegisterFragment's dependencies.
 */
package sk.calderen.starbet24.ui.auth;

public interface RegisterFragment_GeneratedInjector {
  void injectRegisterFragment(RegisterFragment registerFragment);
}
