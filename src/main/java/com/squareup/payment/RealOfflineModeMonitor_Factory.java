/*
 * Builds RealOfflineModeMonitor objects for a Dagger graph. The factory holds ten providers. Each
 * get() takes one value from nine of them and wraps the Transaction provider in a DoubleCheck
 * Lazy. It then hands all ten to newInstance. newInstance is the one place here that calls the
 * RealOfflineModeMonitor constructor, so get() and a caller that already holds the dependencies
 * build the monitor the same way. The only state is the final provider fields, and no provider is
 * called until get() runs.
 */
package com.squareup.payment;

import com.squareup.badbus.BadEventSink;
import com.squareup.connectivity.ConnectivityMonitor;
import com.squareup.connectivity.check.ConnectivityCheck;
import com.squareup.payment.offline.StoreAndForwardKeys;
import com.squareup.queue.QueueServiceStarter;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.Features;
import com.squareup.thread.executor.MainThread;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class RealOfflineModeMonitor_Factory implements Factory<RealOfflineModeMonitor> {
  private final Provider<BadEventSink> eventSinkProvider;

  private final Provider<AccountStatusSettings> settingsProvider;

  private final Provider<ConnectivityMonitor> connectivityMonitorProvider;

  private final Provider<Executor> executorProvider;

  private final Provider<MainThread> mainThreadProvider;

  private final Provider<StoreAndForwardKeys> storeAndForwardKeysProvider;

  /**
   * This stays a plain Provider even though the monitor takes a Lazy; get() converts it on each
   * call, so the Transaction is not resolved when the monitor is built.
   */
  private final Provider<Transaction> transactionLazyProvider;

  private final Provider<QueueServiceStarter> queueServiceStarterProvider;

  private final Provider<ConnectivityCheck> connectivityCheckProvider;

  private final Provider<Features> featuresProvider;

  /**
   * The constructor only stores references and calls no provider, so building the factory creates
   * none of the monitor's dependencies.
   */
  public RealOfflineModeMonitor_Factory(Provider<BadEventSink> eventSinkProvider,
      Provider<AccountStatusSettings> settingsProvider,
      Provider<ConnectivityMonitor> connectivityMonitorProvider, Provider<Executor> executorProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<StoreAndForwardKeys> storeAndForwardKeysProvider,
      Provider<Transaction> transactionLazyProvider,
      Provider<QueueServiceStarter> queueServiceStarterProvider,
      Provider<ConnectivityCheck> connectivityCheckProvider,
      Provider<Features> featuresProvider) {
    this.eventSinkProvider = eventSinkProvider;
    this.settingsProvider = settingsProvider;
    this.connectivityMonitorProvider = connectivityMonitorProvider;
    this.executorProvider = executorProvider;
    this.mainThreadProvider = mainThreadProvider;
    this.storeAndForwardKeysProvider = storeAndForwardKeysProvider;
    this.transactionLazyProvider = transactionLazyProvider;
    this.queueServiceStarterProvider = queueServiceStarterProvider;
    this.connectivityCheckProvider = connectivityCheckProvider;
    this.featuresProvider = featuresProvider;
  }

  /**
   * Java evaluates the arguments left to right, so each provider is called once per get(), in
   * parameter order. If one throws, the later providers are skipped and no monitor is built.
   * DoubleCheck.lazy makes a new Lazy on every call. That Lazy calls the Transaction provider on
   * its first get() and then returns the cached value. So two monitors from two get() calls share
   * a Transaction only if the provider itself returns the same one.
   */
  @Override
  public RealOfflineModeMonitor get() {
    return newInstance(eventSinkProvider.get(), settingsProvider.get(),
        connectivityMonitorProvider.get(), executorProvider.get(), mainThreadProvider.get(),
        storeAndForwardKeysProvider.get(), DoubleCheck.lazy(transactionLazyProvider),
        queueServiceStarterProvider.get(), connectivityCheckProvider.get(),
        featuresProvider.get());
  }

  /**
   * create takes the same parameters in the same order as the constructor and only forwards them
   * to it.
   */
  public static RealOfflineModeMonitor_Factory create(Provider<BadEventSink> eventSinkProvider,
      Provider<AccountStatusSettings> settingsProvider,
      Provider<ConnectivityMonitor> connectivityMonitorProvider, Provider<Executor> executorProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<StoreAndForwardKeys> storeAndForwardKeysProvider,
      Provider<Transaction> transactionLazyProvider,
      Provider<QueueServiceStarter> queueServiceStarterProvider,
      Provider<ConnectivityCheck> connectivityCheckProvider,
      Provider<Features> featuresProvider) {
    return new RealOfflineModeMonitor_Factory(eventSinkProvider, settingsProvider,
        connectivityMonitorProvider, executorProvider, mainThreadProvider,
        storeAndForwardKeysProvider, transactionLazyProvider, queueServiceStarterProvider,
        connectivityCheckProvider, featuresProvider);
  }

  /**
   * newInstance builds the monitor from ready values with no providers involved; a Lazy passed
   * here is used as given, without DoubleCheck wrapping.
   */
  public static RealOfflineModeMonitor newInstance(BadEventSink eventSink,
      AccountStatusSettings settings, ConnectivityMonitor connectivityMonitor, Executor executor,
      MainThread mainThread, StoreAndForwardKeys storeAndForwardKeys,
      Lazy<Transaction> transactionLazy, QueueServiceStarter queueServiceStarter,
      ConnectivityCheck connectivityCheck, Features features) {
    return new RealOfflineModeMonitor(eventSink, settings, connectivityMonitor, executor,
        mainThread, storeAndForwardKeys, transactionLazy, queueServiceStarter, connectivityCheck,
        features);
  }
}
