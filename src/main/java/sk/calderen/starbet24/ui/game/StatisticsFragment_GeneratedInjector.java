/*
 * Member-injection entry point Dagger calls to fill a StatisticsFragment's dependencies.
 */
package sk.calderen.starbet24.ui.game;

public interface StatisticsFragment_GeneratedInjector {
  void injectStatisticsFragment(StatisticsFragment statisticsFragment);
}
