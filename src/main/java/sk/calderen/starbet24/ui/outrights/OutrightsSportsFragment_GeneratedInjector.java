/*
 * Lets the dependency graph fill OutrightsSportsFragment's injected members through one method.
 */
package sk.calderen.starbet24.ui.outrights;

public interface OutrightsSportsFragment_GeneratedInjector {
  void injectOutrightsSportsFragment(
      OutrightsSportsFragment outrightsSportsFragment);
}
