/*
 * Declares the method Dagger uses to inject a LiveGamesFragment's dependencies.
 */
package sk.calderen.starbet24.ui.home;

public interface LiveGamesFragment_GeneratedInjector {
  void injectLiveGamesFragment(LiveGamesFragment liveGamesFragment);
}
