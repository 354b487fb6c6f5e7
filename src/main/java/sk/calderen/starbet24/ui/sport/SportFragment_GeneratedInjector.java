/*
 * Declares the method a Dagger component implements to inject SportFragment.
 */
package sk.calderen.starbet24.ui.sport;

public interface SportFragment_GeneratedInjector {
  void injectSportFragment(SportFragment sportFragment);
}
