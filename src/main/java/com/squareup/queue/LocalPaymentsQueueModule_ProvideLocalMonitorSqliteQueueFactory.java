/*
 * Supplies the MonitorSqliteQueue by taking the local-payments RetrofitQueue from its provider on
 * each get() and passing it to the module's cast. checkNotNullFromProvides throws
 * NullPointerException if the module returns null. The static provide method lets callers run the
 * module path without a provider.
 */
package com.squareup.queue;

import com.squareup.queue.retrofit.RetrofitQueue;
import com.squareup.queue.sqlite.MonitorSqliteQueue;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocalPaymentsQueueModule_ProvideLocalMonitorSqliteQueueFactory
    implements Factory<MonitorSqliteQueue> {
  private final Provider<RetrofitQueue> tasksQueueProvider;

  public LocalPaymentsQueueModule_ProvideLocalMonitorSqliteQueueFactory(
      Provider<RetrofitQueue> tasksQueueProvider) {
    this.tasksQueueProvider = tasksQueueProvider;
  }

  @Override
  public MonitorSqliteQueue get() {
    return provideLocalMonitorSqliteQueue(tasksQueueProvider.get());
  }

  public static LocalPaymentsQueueModule_ProvideLocalMonitorSqliteQueueFactory create(
      Provider<RetrofitQueue> tasksQueueProvider) {
    return new LocalPaymentsQueueModule_ProvideLocalMonitorSqliteQueueFactory(tasksQueueProvider);
  }

  public static MonitorSqliteQueue provideLocalMonitorSqliteQueue(RetrofitQueue tasksQueue) {
    return Preconditions.checkNotNullFromProvides(
        LocalPaymentsQueueModule.provideLocalMonitorSqliteQueue(tasksQueue));
  }
}
