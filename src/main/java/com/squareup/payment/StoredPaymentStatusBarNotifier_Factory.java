/*
 * Builds StoredPaymentStatusBarNotifier objects for a Dagger graph from four providers: the
 * Android Application, a Res, the platform NotificationManager and a NotificationWrapper. The
 * constructor or create stores them, and get() resolves each one and passes it to newInstance, the
 * single place that calls the notifier's constructor.
 */
package com.squareup.payment;

import android.app.Application;
import android.app.NotificationManager;

import com.squareup.notification.NotificationWrapper;
import com.squareup.util.Res;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StoredPaymentStatusBarNotifier_Factory implements Factory<StoredPaymentStatusBarNotifier> {
  private final Provider<Application> applicationProvider;

  private final Provider<Res> resProvider;

  private final Provider<NotificationManager> notificationManagerProvider;

  private final Provider<NotificationWrapper> notificationWrapperProvider;

  public StoredPaymentStatusBarNotifier_Factory(Provider<Application> applicationProvider,
      Provider<Res> resProvider, Provider<NotificationManager> notificationManagerProvider,
      Provider<NotificationWrapper> notificationWrapperProvider) {
    this.applicationProvider = applicationProvider;
    this.resProvider = resProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.notificationWrapperProvider = notificationWrapperProvider;
  }

  /**
   * Each call resolves all four providers once, in parameter order. Whether the resulting
   * notifiers share one NotificationManager depends only on that provider's binding. If a provider
   * throws, the ones after it are skipped and no notifier is built.
   */
  @Override
  public StoredPaymentStatusBarNotifier get() {
    return newInstance(applicationProvider.get(), resProvider.get(), notificationManagerProvider.get(), notificationWrapperProvider.get());
  }

  public static StoredPaymentStatusBarNotifier_Factory create(
      Provider<Application> applicationProvider, Provider<Res> resProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<NotificationWrapper> notificationWrapperProvider) {
    return new StoredPaymentStatusBarNotifier_Factory(applicationProvider, resProvider, notificationManagerProvider, notificationWrapperProvider);
  }

  public static StoredPaymentStatusBarNotifier newInstance(Application application, Res res,
      NotificationManager notificationManager, NotificationWrapper notificationWrapper) {
    return new StoredPaymentStatusBarNotifier(application, res, notificationManager, notificationWrapper);
  }
}
