/*
 * Lets the dependency graph fill ShutdownFragment's injected members through one method.
 */
package sk.calderen.starbet24.ui.main;

public interface ShutdownFragment_GeneratedInjector {
  void injectShutdownFragment(ShutdownFragment shutdownFragment);
}
