/*
 * Supplies the LocalPaymentsMonitor by taking a MonitorSqliteQueue from its provider on every
 * get() and passing it to the module method, which casts that queue's monitor. If the module
 * returns null, checkNotNullFromProvides throws NullPointerException. The static create and
 * provide methods let a component build this factory or call the module path directly.
 */
package com.squareup.queue;

import com.squareup.queue.sqlite.LocalPaymentsMonitor;
import com.squareup.queue.sqlite.MonitorSqliteQueue;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocalPaymentsQueueModule_ProvideLocalPaymentsMonitorFactory
    implements Factory<LocalPaymentsMonitor> {
  private final Provider<MonitorSqliteQueue> monitorSqliteQueueProvider;

  public LocalPaymentsQueueModule_ProvideLocalPaymentsMonitorFactory(
      Provider<MonitorSqliteQueue> monitorSqliteQueueProvider) {
    this.monitorSqliteQueueProvider = monitorSqliteQueueProvider;
  }

  @Override
  public LocalPaymentsMonitor get() {
    return provideLocalPaymentsMonitor(monitorSqliteQueueProvider.get());
  }

  public static LocalPaymentsQueueModule_ProvideLocalPaymentsMonitorFactory create(
      Provider<MonitorSqliteQueue> monitorSqliteQueueProvider) {
    return new LocalPaymentsQueueModule_ProvideLocalPaymentsMonitorFactory(monitorSqliteQueueProvider);
  }

  public static LocalPaymentsMonitor provideLocalPaymentsMonitor(
      MonitorSqliteQueue monitorSqliteQueue) {
    return Preconditions.checkNotNullFromProvides(
        LocalPaymentsQueueModule.provideLocalPaymentsMonitor(monitorSqliteQueue));
  }
}
