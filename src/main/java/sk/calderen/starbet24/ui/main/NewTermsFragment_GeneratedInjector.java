/*
 * Lets the dependency graph fill NewTermsFragment's injected members through one method.
 */
package sk.calderen.starbet24.ui.main;

public interface NewTermsFragment_GeneratedInjector {
  void injectNewTermsFragment(NewTermsFragment newTermsFragment);
}
