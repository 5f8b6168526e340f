/*
 * Dagger factory that builds PaymentNotifier from nine providers. create only stores the
 * providers. get resolves every provider at the moment it is called and passes the results to
 * newInstance. newInstance calls the PaymentNotifier constructor directly, with arguments in the
 * same order as that constructor's parameters.
 */
package com.squareup.payment.pending;

import android.app.Application;

import com.squareup.account.LoggedInStatusProvider;
import com.squareup.backgroundjob.BackgroundJobManager;
import com.squareup.backgroundjob.notification.BackgroundJobNotificationManager;
import com.squareup.connectivity.ConnectivityMonitor;
import com.squareup.notifications.PendingPaymentNotifier;
import com.squareup.queue.redundant.QueueConformerWatcher;
import com.squareup.thread.executor.MainThread;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentNotifier_Factory implements Factory<PaymentNotifier> {
  /**
   * Every provider field is held unresolved. None of them is read until get is called.
   */
  private final Provider<Application> appContextProvider;

  private final Provider<ConnectivityMonitor> connectivityMonitorProvider;

  private final Provider<MainThread> mainThreadProvider;

  private final Provider<BackgroundJobNotificationManager> jobNotificationManagerProvider;

  private final Provider<BackgroundJobManager> jobManagerProvider;

  private final Provider<PendingTransactionsStore> pendingTransactionsStoreProvider;

  private final Provider<QueueConformerWatcher> queueConformerWatcherProvider;

  private final Provider<PendingPaymentNotifier> pendingPaymentNotifierProvider;

  /**
   * Despite its name, this field is a Provider of a LoggedInStatusProvider, so calling get on it
   * yields the status provider object itself.
   */
  private final Provider<LoggedInStatusProvider> loggedInStatusProvider;

  public PaymentNotifier_Factory(
      Provider<Application> appContextProvider,
      Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<BackgroundJobNotificationManager> jobNotificationManagerProvider,
      Provider<BackgroundJobManager> jobManagerProvider,
      Provider<PendingTransactionsStore> pendingTransactionsStoreProvider,
      Provider<QueueConformerWatcher> queueConformerWatcherProvider,
      Provider<PendingPaymentNotifier> pendingPaymentNotifierProvider,
      Provider<LoggedInStatusProvider> loggedInStatusProvider) {
    this.appContextProvider = appContextProvider;
    this.connectivityMonitorProvider = connectivityMonitorProvider;
    this.mainThreadProvider = mainThreadProvider;
    this.jobNotificationManagerProvider = jobNotificationManagerProvider;
    this.jobManagerProvider = jobManagerProvider;
    this.pendingTransactionsStoreProvider = pendingTransactionsStoreProvider;
    this.queueConformerWatcherProvider = queueConformerWatcherProvider;
    this.pendingPaymentNotifierProvider = pendingPaymentNotifierProvider;
    this.loggedInStatusProvider = loggedInStatusProvider;
  }

  /**
   * Each call resolves all nine providers once and constructs a new PaymentNotifier. This factory
   * keeps no instance, so any reuse across calls depends on how the binding is scoped.
   */
  @Override
  public PaymentNotifier get() {
    return newInstance(
        appContextProvider.get(),
        connectivityMonitorProvider.get(),
        mainThreadProvider.get(),
        jobNotificationManagerProvider.get(),
        jobManagerProvider.get(),
        pendingTransactionsStoreProvider.get(),
        queueConformerWatcherProvider.get(),
        pendingPaymentNotifierProvider.get(),
        loggedInStatusProvider.get());
  }

  /**
   * Wraps the given providers without calling them, so nothing is constructed or resolved until
   * get runs.
   */
  public static PaymentNotifier_Factory create(
      Provider<Application> appContextProvider,
      Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<BackgroundJobNotificationManager> jobNotificationManagerProvider,
      Provider<BackgroundJobManager> jobManagerProvider,
      Provider<PendingTransactionsStore> pendingTransactionsStoreProvider,
      Provider<QueueConformerWatcher> queueConformerWatcherProvider,
      Provider<PendingPaymentNotifier> pendingPaymentNotifierProvider,
      Provider<LoggedInStatusProvider> loggedInStatusProvider) {
    return new PaymentNotifier_Factory(
        appContextProvider,
        connectivityMonitorProvider,
        mainThreadProvider,
        jobNotificationManagerProvider,
        jobManagerProvider,
        pendingTransactionsStoreProvider,
        queueConformerWatcherProvider,
        pendingPaymentNotifierProvider,
        loggedInStatusProvider);
  }

  /**
   * Builds a PaymentNotifier from already-resolved dependencies, bypassing the providers. The
   * arguments are forwarded positionally. Because several of the types are distinct, a mismatch in
   * order would fail to compile rather than swap values silently.
   */
  public static PaymentNotifier newInstance(
      Application appContext,
      ConnectivityMonitor connectivityMonitor,
      MainThread mainThread,
      BackgroundJobNotificationManager jobNotificationManager,
      BackgroundJobManager jobManager,
      PendingTransactionsStore pendingTransactionsStore,
      QueueConformerWatcher queueConformerWatcher,
      PendingPaymentNotifier pendingPaymentNotifier,
      LoggedInStatusProvider loggedInStatusProvider) {
    return new PaymentNotifier(
        appContext,
        connectivityMonitor,
        mainThread,
        jobNotificationManager,
        jobManager,
        pendingTransactionsStore,
        queueConformerWatcher,
        pendingPaymentNotifier,
        loggedInStatusProvider);
  }
}
