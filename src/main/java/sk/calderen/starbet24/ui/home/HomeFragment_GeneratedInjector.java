/*
 * Declares the method Dagger uses to inject a HomeFragment's dependencies.
 */
package sk.calderen.starbet24.ui.home;

public interface HomeFragment_GeneratedInjector {
  void injectHomeFragment(HomeFragment homeFragment);
}
