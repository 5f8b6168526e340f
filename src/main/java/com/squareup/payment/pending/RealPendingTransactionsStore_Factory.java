/*
 * Dagger factory for RealPendingTransactionsStore. It takes ten providers, including a
 * ThreadEnforcer, a main Scheduler, resources, a formatter, the forwarded-payment manager, three
 * queue monitors, a connectivity monitor and a CountSmoother. get resolves each one and
 * newInstance passes them positionally to the store's constructor. The CountSmoother comes from
 * its own provider, separate from the monitor providers given here.
 */
package com.squareup.payment.pending;

import com.squareup.connectivity.ConnectivityMonitor;
import com.squareup.payment.offline.ForwardedPaymentManager;
import com.squareup.payment.pending.RealPendingTransactionsStore.CountSmoother;
import com.squareup.quantity.PerUnitFormatter;
import com.squareup.queue.sqlite.LocalPaymentsMonitor;
import com.squareup.queue.sqlite.PendingCapturesMonitor;
import com.squareup.queue.sqlite.StoredPaymentsMonitor;
import com.squareup.thread.enforcer.ThreadEnforcer;
import com.squareup.util.Res;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class RealPendingTransactionsStore_Factory implements Factory<RealPendingTransactionsStore> {
  /**
   * Although named mainThread, this field supplies a ThreadEnforcer rather than an executor,
   * matching the store constructor's first parameter.
   */
  private final Provider<ThreadEnforcer> mainThreadProvider;

  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<Res> resProvider;

  private final Provider<PerUnitFormatter> perUnitFormatterProvider;

  private final Provider<ForwardedPaymentManager> forwardedPaymentManagerProvider;

  private final Provider<StoredPaymentsMonitor> storedPaymentsMonitorProvider;

  private final Provider<PendingCapturesMonitor> pendingCapturesMonitorProvider;

  private final Provider<LocalPaymentsMonitor> localPaymentsMonitorProvider;

  private final Provider<ConnectivityMonitor> connectivityMonitorProvider;

  /**
   * Resolved separately from the monitor and manager providers above. Whether the smoother sees
   * the same monitor instances as the store depends on how those bindings are scoped.
   */
  private final Provider<CountSmoother> countSmootherProvider;

  public RealPendingTransactionsStore_Factory(Provider<ThreadEnforcer> mainThreadProvider,
      Provider<Scheduler> mainSchedulerProvider, Provider<Res> resProvider,
      Provider<PerUnitFormatter> perUnitFormatterProvider,
      Provider<ForwardedPaymentManager> forwardedPaymentManagerProvider,
      Provider<StoredPaymentsMonitor> storedPaymentsMonitorProvider,
      Provider<PendingCapturesMonitor> pendingCapturesMonitorProvider,
      Provider<LocalPaymentsMonitor> localPaymentsMonitorProvider,
      Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<CountSmoother> countSmootherProvider) {
    this.mainThreadProvider = mainThreadProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.resProvider = resProvider;
    this.perUnitFormatterProvider = perUnitFormatterProvider;
    this.forwardedPaymentManagerProvider = forwardedPaymentManagerProvider;
    this.storedPaymentsMonitorProvider = storedPaymentsMonitorProvider;
    this.pendingCapturesMonitorProvider = pendingCapturesMonitorProvider;
    this.localPaymentsMonitorProvider = localPaymentsMonitorProvider;
    this.connectivityMonitorProvider = connectivityMonitorProvider;
    this.countSmootherProvider = countSmootherProvider;
  }

  /**
   * Each call resolves all ten providers once, in field order, and returns a new store. If a
   * provider throws, no store is built.
   */
  @Override
  public RealPendingTransactionsStore get() {
    return newInstance(
        mainThreadProvider.get(),
        mainSchedulerProvider.get(),
        resProvider.get(),
        perUnitFormatterProvider.get(),
        forwardedPaymentManagerProvider.get(),
        storedPaymentsMonitorProvider.get(),
        pendingCapturesMonitorProvider.get(),
        localPaymentsMonitorProvider.get(),
        connectivityMonitorProvider.get(),
        countSmootherProvider.get());
  }

  /**
   * Keeps the providers without resolving them, so construction is deferred until get.
   */
  public static RealPendingTransactionsStore_Factory create(
      Provider<ThreadEnforcer> mainThreadProvider, Provider<Scheduler> mainSchedulerProvider,
      Provider<Res> resProvider, Provider<PerUnitFormatter> perUnitFormatterProvider,
      Provider<ForwardedPaymentManager> forwardedPaymentManagerProvider,
      Provider<StoredPaymentsMonitor> storedPaymentsMonitorProvider,
      Provider<PendingCapturesMonitor> pendingCapturesMonitorProvider,
      Provider<LocalPaymentsMonitor> localPaymentsMonitorProvider,
      Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<CountSmoother> countSmootherProvider) {
    return new RealPendingTransactionsStore_Factory(mainThreadProvider, mainSchedulerProvider,
        resProvider, perUnitFormatterProvider, forwardedPaymentManagerProvider,
        storedPaymentsMonitorProvider, pendingCapturesMonitorProvider,
        localPaymentsMonitorProvider, connectivityMonitorProvider, countSmootherProvider);
  }

  /**
   * Calls the store constructor with already-resolved values in a fixed positional order. Swapping
   * two parameters of the same type here would compile and silently misroute them.
   */
  public static RealPendingTransactionsStore newInstance(ThreadEnforcer mainThread,
      Scheduler mainScheduler, Res res, PerUnitFormatter perUnitFormatter,
      ForwardedPaymentManager forwardedPaymentManager, StoredPaymentsMonitor storedPaymentsMonitor,
      PendingCapturesMonitor pendingCapturesMonitor, LocalPaymentsMonitor localPaymentsMonitor,
      ConnectivityMonitor connectivityMonitor, CountSmoother countSmoother) {
    return new RealPendingTransactionsStore(mainThread, mainScheduler, res, perUnitFormatter,
        forwardedPaymentManager, storedPaymentsMonitor, pendingCapturesMonitor,
        localPaymentsMonitor, connectivityMonitor, countSmoother);
  }
}
