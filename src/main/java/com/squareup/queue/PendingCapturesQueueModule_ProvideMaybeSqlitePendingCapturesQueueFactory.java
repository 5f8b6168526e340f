/*
 * Supplies the pending-captures RetrofitQueue. It resolves the Tape queue, the SQLite queue and
 * Analytics, then passes them to the module method that chooses between the two queues. Each get
 * call makes that choice again.
 */
package com.squareup.queue;

import com.squareup.analytics.Analytics;
import com.squareup.queue.retrofit.RetrofitQueue;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PendingCapturesQueueModule_ProvideMaybeSqlitePendingCapturesQueueFactory implements Factory<RetrofitQueue> {
  /**
   * The Tape and SQLite providers have the same type, so only the parameter position tells them
   * apart.
   */
  private final Provider<RetrofitQueue> tapeQueueProvider;

  private final Provider<RetrofitQueue> sqliteQueueProvider;

  private final Provider<Analytics> analyticsProvider;

  public PendingCapturesQueueModule_ProvideMaybeSqlitePendingCapturesQueueFactory(Provider<RetrofitQueue> tapeQueueProvider, Provider<RetrofitQueue> sqliteQueueProvider, Provider<Analytics> analyticsProvider) {
    this.tapeQueueProvider = tapeQueueProvider;
    this.sqliteQueueProvider = sqliteQueueProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public RetrofitQueue get() {
    // Both queue providers are resolved before the choice, so both queues are opened even though
    // only one is returned. An empty Tape queue yields the SQLite queue.
    return provideMaybeSqlitePendingCapturesQueue(tapeQueueProvider.get(), sqliteQueueProvider.get(), analyticsProvider.get());
  }

  public static PendingCapturesQueueModule_ProvideMaybeSqlitePendingCapturesQueueFactory create(Provider<RetrofitQueue> tapeQueueProvider, Provider<RetrofitQueue> sqliteQueueProvider, Provider<Analytics> analyticsProvider) {
    return new PendingCapturesQueueModule_ProvideMaybeSqlitePendingCapturesQueueFactory(tapeQueueProvider, sqliteQueueProvider, analyticsProvider);
  }

  public static RetrofitQueue provideMaybeSqlitePendingCapturesQueue(RetrofitQueue tapeQueue, RetrofitQueue sqliteQueue, Analytics analytics) {
    // A null from the module method becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(PendingCapturesQueueModule.provideMaybeSqlitePendingCapturesQueue(tapeQueue, sqliteQueue, analytics));
  }
}
