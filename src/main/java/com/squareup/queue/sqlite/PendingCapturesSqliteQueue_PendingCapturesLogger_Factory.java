/*
 * Builds PendingCapturesLogger instances for Dagger from three javax.inject providers: the pending
 * captures monitor, the queue service starter and the preference holding the last queue service
 * start. create wraps the providers in a factory, get() resolves each provider and constructs a
 * logger, and newInstance constructs one from values already in hand.
 */
package com.squareup.queue.sqlite;

import com.f2prateek.rx.preferences2.Preference;
import com.squareup.queue.QueueServiceStarter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PendingCapturesSqliteQueue_PendingCapturesLogger_Factory
    implements Factory<PendingCapturesSqliteQueue.PendingCapturesLogger> {
  private final Provider<PendingCapturesMonitor> pendingCapturesMonitorProvider;

  private final Provider<QueueServiceStarter> queueServiceStarterProvider;

  private final Provider<Preference<Long>> lastQueueServiceStartProvider;

  public PendingCapturesSqliteQueue_PendingCapturesLogger_Factory(
      Provider<PendingCapturesMonitor> pendingCapturesMonitorProvider,
      Provider<QueueServiceStarter> queueServiceStarterProvider,
      Provider<Preference<Long>> lastQueueServiceStartProvider) {
    this.pendingCapturesMonitorProvider = pendingCapturesMonitorProvider;
    this.queueServiceStarterProvider = queueServiceStarterProvider;
    this.lastQueueServiceStartProvider = lastQueueServiceStartProvider;
  }

  @Override
  public PendingCapturesSqliteQueue.PendingCapturesLogger get() {
    // Each call asks every provider again and returns a new logger; any sharing of the parts
    // depends on what the providers return.
    return newInstance(
        pendingCapturesMonitorProvider.get(), queueServiceStarterProvider.get(), lastQueueServiceStartProvider.get());
  }

  /**
   * Only stores the providers; nothing is resolved until get() is called.
   */
  public static PendingCapturesSqliteQueue_PendingCapturesLogger_Factory create(
      Provider<PendingCapturesMonitor> pendingCapturesMonitorProvider,
      Provider<QueueServiceStarter> queueServiceStarterProvider,
      Provider<Preference<Long>> lastQueueServiceStartProvider) {
    return new PendingCapturesSqliteQueue_PendingCapturesLogger_Factory(
        pendingCapturesMonitorProvider, queueServiceStarterProvider, lastQueueServiceStartProvider);
  }

  /**
   * Lets callers that already hold the values skip the providers; it can reach the package-private
   * constructor because it is in the same package.
   */
  public static PendingCapturesSqliteQueue.PendingCapturesLogger newInstance(
      PendingCapturesMonitor pendingCapturesMonitor,
      QueueServiceStarter queueServiceStarter,
      Preference<Long> lastQueueServiceStart) {
    return new PendingCapturesSqliteQueue.PendingCapturesLogger(
        pendingCapturesMonitor, queueServiceStarter, lastQueueServiceStart);
  }
}
