/*
 * Builds AutoCaptureStatusBarNotifier instances for dependency injection from five providers: the
 * application, a money formatter, the system NotificationManager, Res and a NotificationWrapper.
 * Each get resolves all five providers again and passes the values to the static newInstance,
 * which calls the notifier's constructor. create is the static entry point that wraps providers in
 * a factory. Nothing is cached here, so how often each dependency is created is decided by the
 * providers passed in.
 */
package com.squareup.payment;

import android.app.Application;
import android.app.NotificationManager;

import com.squareup.notification.NotificationWrapper;
import com.squareup.protos.common.Money;
import com.squareup.text.Formatter;
import com.squareup.util.Res;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AutoCaptureStatusBarNotifier_Factory implements Factory<AutoCaptureStatusBarNotifier> {
  private final Provider<Application> contextProvider;

  private final Provider<Formatter<Money>> moneyFormatterProvider;

  private final Provider<NotificationManager> notificationManagerProvider;

  private final Provider<Res> resProvider;

  private final Provider<NotificationWrapper> notificationWrapperProvider;

  public AutoCaptureStatusBarNotifier_Factory(Provider<Application> contextProvider,
      Provider<Formatter<Money>> moneyFormatterProvider,
      Provider<NotificationManager> notificationManagerProvider, Provider<Res> resProvider,
      Provider<NotificationWrapper> notificationWrapperProvider) {
    this.contextProvider = contextProvider;
    this.moneyFormatterProvider = moneyFormatterProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.resProvider = resProvider;
    this.notificationWrapperProvider = notificationWrapperProvider;
  }

  @Override
  public AutoCaptureStatusBarNotifier get() {
    // Values are resolved in the order of the notifier's constructor parameters, and newInstance
    // forwards them in that same order.
    return newInstance(contextProvider.get(), moneyFormatterProvider.get(), notificationManagerProvider.get(), resProvider.get(), notificationWrapperProvider.get());
  }

  public static AutoCaptureStatusBarNotifier_Factory create(Provider<Application> contextProvider,
      Provider<Formatter<Money>> moneyFormatterProvider,
      Provider<NotificationManager> notificationManagerProvider, Provider<Res> resProvider,
      Provider<NotificationWrapper> notificationWrapperProvider) {
    return new AutoCaptureStatusBarNotifier_Factory(contextProvider, moneyFormatterProvider, notificationManagerProvider, resProvider, notificationWrapperProvider);
  }

  /**
   * Can be called directly with ready values and skips the providers entirely.
   */
  public static AutoCaptureStatusBarNotifier newInstance(Application context,
      Formatter<Money> moneyFormatter, NotificationManager notificationManager, Res res,
      NotificationWrapper notificationWrapper) {
    return new AutoCaptureStatusBarNotifier(context, moneyFormatter, notificationManager, res, notificationWrapper);
  }
}
