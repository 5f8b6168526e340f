/*
 * Supplies the PendingCapturesMonitor. It resolves the pending-captures queue and passes it to the
 * module method, which takes the monitor from a RedundantRetrofitQueue or a SqliteRetrofitQueue.
 */
package com.squareup.queue;

import com.squareup.queue.retrofit.RetrofitQueue;
import com.squareup.queue.sqlite.PendingCapturesMonitor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PendingCapturesQueueModule_ProvidePendingCapturesMonitorFactory implements Factory<PendingCapturesMonitor> {
  private final Provider<RetrofitQueue> pendingCapturesQueueProvider;

  public PendingCapturesQueueModule_ProvidePendingCapturesMonitorFactory(Provider<RetrofitQueue> pendingCapturesQueueProvider) {
    this.pendingCapturesQueueProvider = pendingCapturesQueueProvider;
  }

  @Override
  public PendingCapturesMonitor get() {
    // If the resolved queue is of any other type, the module's IllegalStateException propagates
    // from here.
    return providePendingCapturesMonitor(pendingCapturesQueueProvider.get());
  }

  public static PendingCapturesQueueModule_ProvidePendingCapturesMonitorFactory create(Provider<RetrofitQueue> pendingCapturesQueueProvider) {
    return new PendingCapturesQueueModule_ProvidePendingCapturesMonitorFactory(pendingCapturesQueueProvider);
  }

  public static PendingCapturesMonitor providePendingCapturesMonitor(RetrofitQueue pendingCapturesQueue) {
    // A null monitor from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(PendingCapturesQueueModule.providePendingCapturesMonitor(pendingCapturesQueue));
  }
}
