/*
 * Declares the method Dagger uses to inject an OddsFragment's dependencies.
 */
package sk.calderen.starbet24.ui.game;

public interface OddsFragment_GeneratedInjector {
  void injectOddsFragment(OddsFragment oddsFragment);
}
