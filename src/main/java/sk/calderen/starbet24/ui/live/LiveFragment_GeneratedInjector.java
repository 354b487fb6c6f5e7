/*
 * Lets the dependency graph fill LiveFragment's injected members through one method.
 */
package sk.calderen.starbet24.ui.live;

public interface LiveFragment_GeneratedInjector {
  void injectLiveFragment(LiveFragment liveFragment);
}
