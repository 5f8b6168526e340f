/*
 * Builds AutoVoidStatusBarNotifier instances for dependency injection from five providers: the
 * application, a NotificationWrapper, the system NotificationManager, Res and a money formatter.
 * Each get resolves all five again and forwards them to the static newInstance, which calls the
 * notifier's constructor. create wraps providers in a new factory. The parameter order differs
 * from AutoCaptureStatusBarNotifier_Factory, with the wrapper second and the formatter last, so
 * argument lists cannot be copied between the two.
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

public final class AutoVoidStatusBarNotifier_Factory implements Factory<AutoVoidStatusBarNotifier> {
  private final Provider<Application> contextProvider;

  private final Provider<NotificationWrapper> notificationWrapperProvider;

  private final Provider<NotificationManager> notificationManagerProvider;

  private final Provider<Res> resProvider;

  private final Provider<Formatter<Money>> moneyFormatterProvider;

  public AutoVoidStatusBarNotifier_Factory(Provider<Application> contextProvider,
      Provider<NotificationWrapper> notificationWrapperProvider,
      Provider<NotificationManager> notificationManagerProvider, Provider<Res> resProvider,
      Provider<Formatter<Money>> moneyFormatterProvider) {
    this.contextProvider = contextProvider;
    this.notificationWrapperProvider = notificationWrapperProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.resProvider = resProvider;
    this.moneyFormatterProvider = moneyFormatterProvider;
  }

  @Override
  public AutoVoidStatusBarNotifier get() {
    // Resolves the providers in the order of the constructor's parameters, and every call builds a
    // new notifier.
    return newInstance(contextProvider.get(), notificationWrapperProvider.get(), notificationManagerProvider.get(), resProvider.get(), moneyFormatterProvider.get());
  }

  public static AutoVoidStatusBarNotifier_Factory create(Provider<Application> contextProvider,
      Provider<NotificationWrapper> notificationWrapperProvider,
      Provider<NotificationManager> notificationManagerProvider, Provider<Res> resProvider,
      Provider<Formatter<Money>> moneyFormatterProvider) {
    return new AutoVoidStatusBarNotifier_Factory(contextProvider, notificationWrapperProvider, notificationManagerProvider, resProvider, moneyFormatterProvider);
  }

  /**
   * Can be called directly with ready values and skips the providers entirely.
   */
  public static AutoVoidStatusBarNotifier newInstance(Application context,
      NotificationWrapper notificationWrapper, NotificationManager notificationManager, Res res,
      Formatter<Money> moneyFormatter) {
    return new AutoVoidStatusBarNotifier(context, notificationWrapper, notificationManager, res, moneyFormatter);
  }
}
