/*
 * Declares one method that takes a FilialenFragment to inject its dependencies.
 */
package sk.calderen.starbet24.ui.profile;

public interface FilialenFragment_GeneratedInjector {
  void injectFilialenFragment(FilialenFragment filialenFragment);
}
