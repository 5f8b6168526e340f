/*
 * Dagger factory that builds a BackgroundCaptor from six providers. Each get() pulls one value
 * from every provider and passes them to newInstance, which constructs a new BackgroundCaptor
 * every time. create only wraps the providers and does not call them. newInstance calls the
 * package-private constructor directly, which works because this class is in the same package.
 */
package com.squareup.payment;

import com.squareup.autocapture.AutoCaptureControl;
import com.squareup.checkoutflow.datamodels.payment.DanglingAuth;
import com.squareup.payment.ledger.TransactionLedgerManager;
import com.squareup.queue.retrofit.RetrofitQueue;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BackgroundCaptor_Factory implements Factory<BackgroundCaptor> {
  private final Provider<AutoCaptureControl> autoCaptureControlProvider;

  /**
   * pendingCapturesProvider and taskQueueProvider have the same type. Only their position in the
   * constructor, create and newInstance keeps the pending-captures queue and the task queue from
   * being swapped.
   */
  private final Provider<RetrofitQueue> pendingCapturesProvider;

  private final Provider<DanglingAuth> danglingAuthProvider;

  private final Provider<RetrofitQueue> taskQueueProvider;

  private final Provider<TransactionLedgerManager> transactionLedgerManagerProvider;

  private final Provider<VoidMonitor> voidMonitorProvider;

  public BackgroundCaptor_Factory(Provider<AutoCaptureControl> autoCaptureControlProvider,
      Provider<RetrofitQueue> pendingCapturesProvider,
      Provider<DanglingAuth> danglingAuthProvider,
      Provider<RetrofitQueue> taskQueueProvider,
      Provider<TransactionLedgerManager> transactionLedgerManagerProvider,
      Provider<VoidMonitor> voidMonitorProvider) {
    this.autoCaptureControlProvider = autoCaptureControlProvider;
    this.pendingCapturesProvider = pendingCapturesProvider;
    this.danglingAuthProvider = danglingAuthProvider;
    this.taskQueueProvider = taskQueueProvider;
    this.transactionLedgerManagerProvider = transactionLedgerManagerProvider;
    this.voidMonitorProvider = voidMonitorProvider;
  }

  /**
   * Values are fetched in the order of BackgroundCaptor's constructor parameters, with pending
   * captures second and dangling auth third. That order differs from the order of
   * BackgroundCaptor's fields.
   */
  @Override public BackgroundCaptor get() {
    return newInstance(autoCaptureControlProvider.get(), pendingCapturesProvider.get(), danglingAuthProvider.get(), taskQueueProvider.get(), transactionLedgerManagerProvider.get(), voidMonitorProvider.get());
  }

  public static BackgroundCaptor_Factory create(Provider<AutoCaptureControl> autoCaptureControlProvider,
      Provider<RetrofitQueue> pendingCapturesProvider,
      Provider<DanglingAuth> danglingAuthProvider,
      Provider<RetrofitQueue> taskQueueProvider,
      Provider<TransactionLedgerManager> transactionLedgerManagerProvider,
      Provider<VoidMonitor> voidMonitorProvider) {
    return new BackgroundCaptor_Factory(autoCaptureControlProvider, pendingCapturesProvider, danglingAuthProvider, taskQueueProvider, transactionLedgerManagerProvider, voidMonitorProvider);
  }

  /**
   * Builds a BackgroundCaptor from values that are already resolved, without going through any
   * provider.
   */
  public static BackgroundCaptor newInstance(AutoCaptureControl autoCaptureControl,
      RetrofitQueue pendingCaptures, DanglingAuth danglingAuth, RetrofitQueue taskQueue,
      TransactionLedgerManager transactionLedgerManager, VoidMonitor voidMonitor) {
    return new BackgroundCaptor(autoCaptureControl, pendingCaptures, danglingAuth, taskQueue, transactionLedgerManager, voidMonitor);
  }
}
