/*
 * Declares one method that takes a ChangeUsernameFragment to inject its dependencies.
 */
package sk.calderen.starbet24.ui.profile;

public interface ChangeUsernameFragment_GeneratedInjector {
  void injectChangeUsernameFragment(ChangeUsernameFragment changeUsernameFragment);
}
