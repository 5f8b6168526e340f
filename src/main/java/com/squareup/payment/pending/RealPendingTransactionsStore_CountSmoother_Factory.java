/*
 * Dagger factory for the nested CountSmoother class of RealPendingTransactionsStore. It holds five
 * providers: a main Scheduler, a ForwardedPaymentManager and three queue monitors. get resolves
 * them and hands them to newInstance, which calls the CountSmoother constructor in that fixed
 * order.
 */
package com.squareup.payment.pending;

import com.squareup.payment.offline.ForwardedPaymentManager;
import com.squareup.payment.pending.RealPendingTransactionsStore.CountSmoother;
import com.squareup.queue.sqlite.LocalPaymentsMonitor;
import com.squareup.queue.sqlite.PendingCapturesMonitor;
import com.squareup.queue.sqlite.StoredPaymentsMonitor;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class RealPendingTransactionsStore_CountSmoother_Factory implements Factory<CountSmoother> {
  /**
   * Providers are stored unresolved and are read only inside get.
   */
  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<ForwardedPaymentManager> forwardedPaymentManagerProvider;

  private final Provider<StoredPaymentsMonitor> storedPaymentsMonitorProvider;

  private final Provider<PendingCapturesMonitor> pendingCapturesMonitorProvider;

  private final Provider<LocalPaymentsMonitor> localPaymentsMonitorProvider;

  public RealPendingTransactionsStore_CountSmoother_Factory(
      Provider<Scheduler> mainSchedulerProvider,
      Provider<ForwardedPaymentManager> forwardedPaymentManagerProvider,
      Provider<StoredPaymentsMonitor> storedPaymentsMonitorProvider,
      Provider<PendingCapturesMonitor> pendingCapturesMonitorProvider,
      Provider<LocalPaymentsMonitor> localPaymentsMonitorProvider) {
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.forwardedPaymentManagerProvider = forwardedPaymentManagerProvider;
    this.storedPaymentsMonitorProvider = storedPaymentsMonitorProvider;
    this.pendingCapturesMonitorProvider = pendingCapturesMonitorProvider;
    this.localPaymentsMonitorProvider = localPaymentsMonitorProvider;
  }

  @Override
  public CountSmoother get() {
    return newInstance(
        mainSchedulerProvider.get(),
        forwardedPaymentManagerProvider.get(),
        storedPaymentsMonitorProvider.get(),
        pendingCapturesMonitorProvider.get(),
        localPaymentsMonitorProvider.get());
  }

  /**
   * Only stores the providers. No dependency is resolved and no CountSmoother is built until get
   * is called.
   */
  public static RealPendingTransactionsStore_CountSmoother_Factory create(
      Provider<Scheduler> mainSchedulerProvider,
      Provider<ForwardedPaymentManager> forwardedPaymentManagerProvider,
      Provider<StoredPaymentsMonitor> storedPaymentsMonitorProvider,
      Provider<PendingCapturesMonitor> pendingCapturesMonitorProvider,
      Provider<LocalPaymentsMonitor> localPaymentsMonitorProvider) {
    return new RealPendingTransactionsStore_CountSmoother_Factory(
        mainSchedulerProvider,
        forwardedPaymentManagerProvider,
        storedPaymentsMonitorProvider,
        pendingCapturesMonitorProvider,
        localPaymentsMonitorProvider);
  }

  /**
   * Constructs CountSmoother directly from resolved values, passing them positionally in
   * constructor order.
   */
  public static CountSmoother newInstance(
      Scheduler mainScheduler,
      ForwardedPaymentManager forwardedPaymentManager,
      StoredPaymentsMonitor storedPaymentsMonitor,
      PendingCapturesMonitor pendingCapturesMonitor,
      LocalPaymentsMonitor localPaymentsMonitor) {
    return new CountSmoother(
        mainScheduler,
        forwardedPaymentManager,
        storedPaymentsMonitor,
        pendingCapturesMonitor,
        localPaymentsMonitor);
  }
}
