/*
 * Builds TendersAwaitingTipCountScheduler objects for Dagger's Factory interface by holding one
 * Provider for each constructor dependency. create wraps the five providers, get resolves all of
 * them and passes the values to newInstance, and newInstance calls the scheduler constructor
 * directly. No scheduler is cached here, so each get call constructs a new one.
 */
package com.squareup.papersignature;

import com.squareup.connectivity.ConnectivityMonitor;
import com.squareup.server.papersignature.PaperSignatureBatchService;
import com.squareup.thread.enforcer.ThreadEnforcer;
import com.squareup.thread.executor.MainThread;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TendersAwaitingTipCountScheduler_Factory implements Factory<TendersAwaitingTipCountScheduler> {
  /**
   * Providers stay unresolved until get runs, so each get call can receive whatever object the
   * provider hands out at that moment.
   */
  private final Provider<PaperSignatureBatchService> paperSignatureServiceProvider;

  private final Provider<MainThread> mainThreadProvider;

  private final Provider<PaperSignatureSettings> paperSignatureSettingsProvider;

  private final Provider<ConnectivityMonitor> connectivityMonitorProvider;

  private final Provider<ThreadEnforcer> threadEnforcerProvider;

  public TendersAwaitingTipCountScheduler_Factory(
      Provider<PaperSignatureBatchService> paperSignatureServiceProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<PaperSignatureSettings> paperSignatureSettingsProvider,
      Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<ThreadEnforcer> threadEnforcerProvider) {
    this.paperSignatureServiceProvider = paperSignatureServiceProvider;
    this.mainThreadProvider = mainThreadProvider;
    this.paperSignatureSettingsProvider = paperSignatureSettingsProvider;
    this.connectivityMonitorProvider = connectivityMonitorProvider;
    this.threadEnforcerProvider = threadEnforcerProvider;
  }

  @Override
  public TendersAwaitingTipCountScheduler get() {
    // Dependencies are resolved in the scheduler constructor's order: service, main thread,
    // settings, connectivity monitor, thread enforcer.
    return newInstance(paperSignatureServiceProvider.get(), mainThreadProvider.get(), paperSignatureSettingsProvider.get(), connectivityMonitorProvider.get(), threadEnforcerProvider.get());
  }

  /**
   * Only wraps the providers; nothing is resolved and no scheduler is built until get is called.
   */
  public static TendersAwaitingTipCountScheduler_Factory create(
      Provider<PaperSignatureBatchService> paperSignatureServiceProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<PaperSignatureSettings> paperSignatureSettingsProvider,
      Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<ThreadEnforcer> threadEnforcerProvider) {
    return new TendersAwaitingTipCountScheduler_Factory(paperSignatureServiceProvider, mainThreadProvider, paperSignatureSettingsProvider, connectivityMonitorProvider, threadEnforcerProvider);
  }

  /**
   * Use when the dependencies are already in hand. The scheduler constructor calls internetState()
   * on the connectivity monitor immediately, so the monitor must be usable at this point.
   */
  public static TendersAwaitingTipCountScheduler newInstance(
      PaperSignatureBatchService paperSignatureService, MainThread mainThread,
      PaperSignatureSettings paperSignatureSettings, ConnectivityMonitor connectivityMonitor,
      ThreadEnforcer threadEnforcer) {
    return new TendersAwaitingTipCountScheduler(paperSignatureService, mainThread, paperSignatureSettings, connectivityMonitor, threadEnforcer);
  }
}
