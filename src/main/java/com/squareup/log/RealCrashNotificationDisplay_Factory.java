/*
 * Supplies RealCrashNotificationDisplay instances to Dagger from providers for a
 * NotificationWrapper, a NotificationManager, the Application and its Resources. get resolves all
 * four providers and passes the values to newInstance, which calls the display's constructor
 * directly. create wraps providers into a factory, while newInstance builds a display from values
 * already in hand.
 */
package com.squareup.log;

import android.app.Application;
import android.app.NotificationManager;
import android.content.res.Resources;

import com.squareup.notification.NotificationWrapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealCrashNotificationDisplay_Factory implements Factory<RealCrashNotificationDisplay> {
  private final Provider<NotificationWrapper> notificationWrapperProvider;
  private final Provider<NotificationManager> notificationManagerProvider;
  private final Provider<Application> applicationProvider;
  private final Provider<Resources> resourcesProvider;

  public RealCrashNotificationDisplay_Factory(
      Provider<NotificationWrapper> notificationWrapperProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<Application> applicationProvider,
      Provider<Resources> resourcesProvider) {
    this.notificationWrapperProvider = notificationWrapperProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.applicationProvider = applicationProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public RealCrashNotificationDisplay get() {
    // Every call resolves all four providers again and returns a new display object. The arguments
    // follow the constructor's parameter order.
    return newInstance(notificationWrapperProvider.get(), notificationManagerProvider.get(),
        applicationProvider.get(), resourcesProvider.get());
  }

  public static RealCrashNotificationDisplay_Factory create(
      Provider<NotificationWrapper> notificationWrapperProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<Application> applicationProvider,
      Provider<Resources> resourcesProvider) {
    return new RealCrashNotificationDisplay_Factory(notificationWrapperProvider,
        notificationManagerProvider, applicationProvider, resourcesProvider);
  }

  public static RealCrashNotificationDisplay newInstance(NotificationWrapper notificationWrapper,
      NotificationManager notificationManager, Application application, Resources resources) {
    // Passes the four dependencies in the order the RealCrashNotificationDisplay constructor
    // declares them, so any change to that constructor must be reflected here and in get.
    return new RealCrashNotificationDisplay(notificationWrapper, notificationManager, application,
        resources);
  }
}
