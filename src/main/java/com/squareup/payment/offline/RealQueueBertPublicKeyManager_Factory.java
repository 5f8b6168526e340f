/*
 * Dagger factory for RealQueueBertPublicKeyManager, which needs the store-and-forward key
 * provider, analytics, the main thread, an offline mode monitor and a clock. get() resolves four
 * of the five providers right away and passes those values, together with the monitor, in
 * constructor order to newInstance. The monitor is handled differently because it reaches the
 * manager as a Lazy, so constructing the manager does not construct the monitor.
 */
package com.squareup.payment.offline;

import com.squareup.analytics.StoreAndForwardAnalytics;
import com.squareup.payment.OfflineModeMonitor;
import com.squareup.settings.StoreAndForwardKeyProvider;
import com.squareup.thread.executor.MainThread;
import com.squareup.util.Clock;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealQueueBertPublicKeyManager_Factory
    implements Factory<RealQueueBertPublicKeyManager> {
  private final Provider<StoreAndForwardKeyProvider> storeAndForwardKeyProvider;

  private final Provider<StoreAndForwardAnalytics> analyticsProvider;

  private final Provider<MainThread> mainThreadProvider;

  /**
   * Named for the Lazy it feeds, because get() never calls this provider itself; only the Lazy
   * built around it does.
   */
  private final Provider<OfflineModeMonitor> offlineModeMonitorLazyProvider;

  private final Provider<Clock> clockProvider;

  public RealQueueBertPublicKeyManager_Factory(
      Provider<StoreAndForwardKeyProvider> storeAndForwardKeyProvider,
      Provider<StoreAndForwardAnalytics> analyticsProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<OfflineModeMonitor> offlineModeMonitorLazyProvider,
      Provider<Clock> clockProvider) {
    this.storeAndForwardKeyProvider = storeAndForwardKeyProvider;
    this.analyticsProvider = analyticsProvider;
    this.mainThreadProvider = mainThreadProvider;
    this.offlineModeMonitorLazyProvider = offlineModeMonitorLazyProvider;
    this.clockProvider = clockProvider;
  }

  @Override
  public RealQueueBertPublicKeyManager get() {
    // DoubleCheck.lazy wraps the monitor provider so that it is called on the first Lazy.get() and
    // its result is cached for later calls on that same Lazy. Each get() here makes a new Lazy, so
    // two managers built by this factory do not share a cache through it.
    return newInstance(
        storeAndForwardKeyProvider.get(),
        analyticsProvider.get(),
        mainThreadProvider.get(),
        DoubleCheck.lazy(offlineModeMonitorLazyProvider),
        clockProvider.get());
  }

  public static RealQueueBertPublicKeyManager_Factory create(
      Provider<StoreAndForwardKeyProvider> storeAndForwardKeyProvider,
      Provider<StoreAndForwardAnalytics> analyticsProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<OfflineModeMonitor> offlineModeMonitorLazyProvider,
      Provider<Clock> clockProvider) {
    return new RealQueueBertPublicKeyManager_Factory(
        storeAndForwardKeyProvider,
        analyticsProvider,
        mainThreadProvider,
        offlineModeMonitorLazyProvider,
        clockProvider);
  }

  /**
   * Proxies {@link RealQueueBertPublicKeyManager#RealQueueBertPublicKeyManager}
   */
  public static RealQueueBertPublicKeyManager newInstance(
      StoreAndForwardKeyProvider storeAndForwardKeyProvider,
      StoreAndForwardAnalytics analytics,
      MainThread mainThread,
      Lazy<OfflineModeMonitor> offlineModeMonitorLazy,
      Clock clock) {
    return new RealQueueBertPublicKeyManager(
        storeAndForwardKeyProvider, analytics, mainThread, offlineModeMonitorLazy, clock);
  }
}
