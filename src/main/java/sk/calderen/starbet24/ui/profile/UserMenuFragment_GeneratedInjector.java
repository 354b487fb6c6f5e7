/*
 * Declares one method that takes a UserMenuFragment to inject its dependencies.
 */
package sk.calderen.starbet24.ui.profile;

public interface UserMenuFragment_GeneratedInjector {
  void injectUserMenuFragment(UserMenuFragment userMenuFragment);
}
