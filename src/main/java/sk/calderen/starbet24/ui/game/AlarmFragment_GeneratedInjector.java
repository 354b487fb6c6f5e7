/*
 * Declares the method Dagger uses to inject an AlarmFragment's dependencies.
 */
package sk.calderen.starbet24.ui.game;

public interface AlarmFragment_GeneratedInjector {
  void injectAlarmFragment(AlarmFragment alarmFragment);
}
