/*
 * Member-injection entry point Dagger calls to fill a VirtualsFragment's dependencies.
 */
package sk.calderen.starbet24.ui.home;

public interface VirtualsFragment_GeneratedInjector {
  void injectVirtualsFragment(VirtualsFragment virtualsFragment);
}
