/*
 * Lets the dependency graph fill LoginBonusFragment's injected members through one method.
 */
package sk.calderen.starbet24.ui.main;

public interface LoginBonusFragment_GeneratedInjector {
  void injectLoginBonusFragment(LoginBonusFragment loginBonusFragment);
}
