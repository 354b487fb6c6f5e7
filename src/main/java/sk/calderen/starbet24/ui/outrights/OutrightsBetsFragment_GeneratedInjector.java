/*
 * Lets the dependency graph fill OutrightsBetsFragment's injected members through one method.
 */
package sk.calderen.starbet24.ui.outrights;

public interface OutrightsBetsFragment_GeneratedInjector {
  void injectOutrightsBetsFragment(OutrightsBetsFragment outrightsBetsFragment);
}
