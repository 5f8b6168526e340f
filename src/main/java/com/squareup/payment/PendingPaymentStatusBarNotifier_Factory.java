/*
 * Builds PendingPaymentStatusBarNotifier instances for Dagger. The instance form holds seven
 * providers and resolves every one of them again on each get(). The static newInstance path takes
 * objects that are already resolved. create() only wraps the providers in a new factory, and get()
 * funnels into newInstance, so both paths reach the same seven-argument constructor. Argument
 * order matters throughout, because each position maps to exactly one constructor parameter.
 */
package com.squareup.payment;

import android.app.Application;
import android.app.NotificationManager;

import com.squareup.backgroundjob.BackgroundJobManager;
import com.squareup.notification.NotificationWrapper;
import com.squareup.payment.pending.PendingTransactionsStore;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.util.Clock;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PendingPaymentStatusBarNotifier_Factory
    implements Factory<PendingPaymentStatusBarNotifier> {
  /**
   * Supplies the Application passed as the notifier's first constructor argument; like the other
   * provider fields it is set once here and never reassigned.
   */
  private final Provider<Application> appContextProvider;

  private final Provider<PendingTransactionsStore> pendingTransactionsStoreProvider;

  private final Provider<AccountStatusSettings> settingsProvider;

  private final Provider<Clock> clockProvider;

  private final Provider<BackgroundJobManager> jobManagerProvider;

  private final Provider<NotificationWrapper> notificationWrapperProvider;

  private final Provider<NotificationManager> notificationManagerProvider;

  /**
   * Only stores the providers; no provider is called until get() runs.
   */
  public PendingPaymentStatusBarNotifier_Factory(
      Provider<Application> appContextProvider,
      Provider<PendingTransactionsStore> pendingTransactionsStoreProvider,
      Provider<AccountStatusSettings> settingsProvider,
      Provider<Clock> clockProvider,
      Provider<BackgroundJobManager> jobManagerProvider,
      Provider<NotificationWrapper> notificationWrapperProvider,
      Provider<NotificationManager> notificationManagerProvider) {
    this.appContextProvider = appContextProvider;
    this.pendingTransactionsStoreProvider = pendingTransactionsStoreProvider;
    this.settingsProvider = settingsProvider;
    this.clockProvider = clockProvider;
    this.jobManagerProvider = jobManagerProvider;
    this.notificationWrapperProvider = notificationWrapperProvider;
    this.notificationManagerProvider = notificationManagerProvider;
  }

  @Override
  public PendingPaymentStatusBarNotifier get() {
    // Calls each provider in parameter order, so whether the notifier gets shared or new
    // dependencies depends on how each provider was bound, not on this factory.
    return newInstance(
        appContextProvider.get(),
        pendingTransactionsStoreProvider.get(),
        settingsProvider.get(),
        clockProvider.get(),
        jobManagerProvider.get(),
        notificationWrapperProvider.get(),
        notificationManagerProvider.get());
  }

  /**
   * Returns a new factory around the given providers with no caching, so each call yields a
   * distinct factory.
   */
  public static PendingPaymentStatusBarNotifier_Factory create(
      Provider<Application> appContextProvider,
      Provider<PendingTransactionsStore> pendingTransactionsStoreProvider,
      Provider<AccountStatusSettings> settingsProvider,
      Provider<Clock> clockProvider,
      Provider<BackgroundJobManager> jobManagerProvider,
      Provider<NotificationWrapper> notificationWrapperProvider,
      Provider<NotificationManager> notificationManagerProvider) {
    return new PendingPaymentStatusBarNotifier_Factory(
        appContextProvider,
        pendingTransactionsStoreProvider,
        settingsProvider,
        clockProvider,
        jobManagerProvider,
        notificationWrapperProvider,
        notificationManagerProvider);
  }

  /**
   * Skips providers entirely: callers that already hold the seven dependencies construct the
   * notifier directly, with the arguments passed unchanged in the same order.
   */
  public static PendingPaymentStatusBarNotifier newInstance(
      Application appContext,
      PendingTransactionsStore pendingTransactionsStore,
      AccountStatusSettings settings,
      Clock clock,
      BackgroundJobManager jobManager,
      NotificationWrapper notificationWrapper,
      NotificationManager notificationManager) {
    return new PendingPaymentStatusBarNotifier(
        appContext,
        pendingTransactionsStore,
        settings,
        clock,
        jobManager,
        notificationWrapper,
        notificationManager);
  }
}
