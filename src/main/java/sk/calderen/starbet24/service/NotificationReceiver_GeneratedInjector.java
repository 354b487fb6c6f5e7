/*
 * Declares the method through which Dagger injects a NotificationReceiver's dependencies.
 */
package sk.calderen.starbet24.service;

public interface NotificationReceiver_GeneratedInjector {
  void injectNotificationReceiver(NotificationReceiver notificationReceiver);
}
