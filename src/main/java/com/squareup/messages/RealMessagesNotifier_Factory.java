/*
 * Creates RealMessagesNotifier instances for Dagger from a push message delegate, the Android
 * NotificationManager, a notification wrapper, the Application and features. The providers are
 * stored at construction, directly or through create(); get() reads one value from each and calls
 * newInstance(), which builds a new notifier. The factory holds no notifier between calls, so each
 * get() yields a new object.
 */
package com.squareup.messages;

import android.app.Application;
import android.app.NotificationManager;

import com.squareup.notification.NotificationWrapper;
import com.squareup.pushmessages.PushMessageDelegate;
import com.squareup.settings.server.Features;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealMessagesNotifier_Factory implements Factory<RealMessagesNotifier> {
  private final Provider<PushMessageDelegate> delegateProvider;

  private final Provider<NotificationManager> notificationManagerProvider;

  private final Provider<NotificationWrapper> notificationWrapperProvider;

  /**
   * Supplies the Application, which newInstance() receives as its context parameter, so the
   * notifier is given the application-wide context.
   */
  private final Provider<Application> contextProvider;

  private final Provider<Features> featuresProvider;

  public RealMessagesNotifier_Factory(
      Provider<PushMessageDelegate> delegateProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<NotificationWrapper> notificationWrapperProvider,
      Provider<Application> contextProvider, Provider<Features> featuresProvider) {
    this.delegateProvider = delegateProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.notificationWrapperProvider = notificationWrapperProvider;
    this.contextProvider = contextProvider;
    this.featuresProvider = featuresProvider;
  }

  @Override
  public RealMessagesNotifier get() {
    // Providers are queried in the order delegate, notification manager, wrapper, application,
    // features, matching newInstance()'s parameter list; all five are read on every call.
    return newInstance(delegateProvider.get(), notificationManagerProvider.get(), notificationWrapperProvider.get(), contextProvider.get(), featuresProvider.get());
  }

  public static RealMessagesNotifier_Factory create(
      Provider<PushMessageDelegate> delegateProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<NotificationWrapper> notificationWrapperProvider,
      Provider<Application> contextProvider, Provider<Features> featuresProvider) {
    return new RealMessagesNotifier_Factory(delegateProvider, notificationManagerProvider, notificationWrapperProvider, contextProvider, featuresProvider);
  }

  public static RealMessagesNotifier newInstance(PushMessageDelegate delegate,
      NotificationManager notificationManager, NotificationWrapper notificationWrapper,
      Application context, Features features) {
    return new RealMessagesNotifier(delegate, notificationManager, notificationWrapper, context, features);
  }
}
