/*
 * Declares the method Dagger uses to inject a TodayFragment's dependencies.
 */
package sk.calderen.starbet24.ui.home;

public interface TodayFragment_GeneratedInjector {
  void injectTodayFragment(TodayFragment todayFragment);
}
