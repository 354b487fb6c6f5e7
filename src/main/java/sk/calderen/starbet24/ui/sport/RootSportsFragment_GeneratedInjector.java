/*
 * Declares the method a Dagger component implements to inject RootSportsFragment.
 */
package sk.calderen.starbet24.ui.sport;

public interface RootSportsFragment_GeneratedInjector {
  void injectRootSportsFragment(RootSportsFragment rootSportsFragment);
}
