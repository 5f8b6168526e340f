/*
 * Builds a RealPushNotificationNotifier from four injected dependencies: the Application, the
 * NotificationManager, a PushMessageDelegate and a NotificationWrapper. create is the static way
 * to wrap the four providers into a factory. get() reads every provider on each call and hands the
 * values to newInstance, which calls the notifier's constructor directly. Because the providers
 * are read anew on every call, each get() can build a new notifier unless the providers themselves
 * return shared instances.
 */
package com.squareup.pushmessages;

import android.app.Application;
import android.app.NotificationManager;

import com.squareup.notification.NotificationWrapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealPushNotificationNotifier_Factory
    implements Factory<RealPushNotificationNotifier> {
  private final Provider<Application> appContextProvider;

  private final Provider<NotificationManager> notificationManagerProvider;

  /**
   * The delegate is looked up through its PushMessageDelegate type, so any binding of that type
   * can be supplied, not only RealPushMessageDelegate.
   */
  private final Provider<PushMessageDelegate> delegateProvider;

  private final Provider<NotificationWrapper> notificationWrapperProvider;

  public RealPushNotificationNotifier_Factory(
      Provider<Application> appContextProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<PushMessageDelegate> delegateProvider,
      Provider<NotificationWrapper> notificationWrapperProvider) {
    this.appContextProvider = appContextProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.delegateProvider = delegateProvider;
    this.notificationWrapperProvider = notificationWrapperProvider;
  }

  @Override
  public RealPushNotificationNotifier get() {
    // The providers are read in the same order as the constructor's parameters. Reordering either
    // side without the other would pass the wrong object for the same-typed slot only if types
    // matched. Here all four types differ, so the compiler catches a mismatch.
    return newInstance(
        appContextProvider.get(),
        notificationManagerProvider.get(),
        delegateProvider.get(),
        notificationWrapperProvider.get());
  }

  public static RealPushNotificationNotifier_Factory create(
      Provider<Application> appContextProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<PushMessageDelegate> delegateProvider,
      Provider<NotificationWrapper> notificationWrapperProvider) {
    return new RealPushNotificationNotifier_Factory(
        appContextProvider,
        notificationManagerProvider,
        delegateProvider,
        notificationWrapperProvider);
  }

  /**
   * Callers that already hold the four dependencies can use this to build a notifier without going
   * through providers.
   */
  public static RealPushNotificationNotifier newInstance(
      Application appContext,
      NotificationManager notificationManager,
      PushMessageDelegate delegate,
      NotificationWrapper notificationWrapper) {
    return new RealPushNotificationNotifier(
        appContext, notificationManager, delegate, notificationWrapper);
  }
}
