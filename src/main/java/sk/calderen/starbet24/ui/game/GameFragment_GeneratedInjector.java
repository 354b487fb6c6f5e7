/*
 * Member-injection entry point Dagger calls to fill a GameFragment's dependencies.
 */
package sk.calderen.starbet24.ui.game;

public interface GameFragment_GeneratedInjector {
  void injectGameFragment(GameFragment gameFragment);
}
