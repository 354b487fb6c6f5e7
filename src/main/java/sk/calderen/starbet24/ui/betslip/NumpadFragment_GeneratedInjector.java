/*
 * Declares the method Dagger uses to inject a NumpadFragment's dependencies.
 */
package sk.calderen.starbet24.ui.betslip;

public interface NumpadFragment_GeneratedInjector {
  void injectNumpadFragment(NumpadFragment numpadFragment);
}
