/*
 * Supplies the RetrofitQueue that TasksQueueModule.provideMaybeSqliteTasksQueue returns when given
 * a tape-backed queue, a SQLite-backed queue and Analytics. get resolves all three providers
 * before the module method runs, so both queues are obtained on every call, whatever the module
 * then does with them. The result goes through the same not-null check as the other provides
 * factories.
 */
package com.squareup.queue;

import com.squareup.analytics.Analytics;
import com.squareup.queue.retrofit.RetrofitQueue;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TasksQueueModule_ProvideMaybeSqliteTasksQueueFactory
        implements Factory<RetrofitQueue> {
    private final Provider<RetrofitQueue> tapeQueueProvider;

    private final Provider<RetrofitQueue> sqliteQueueProvider;

    private final Provider<Analytics> analyticsProvider;

    public TasksQueueModule_ProvideMaybeSqliteTasksQueueFactory(
            Provider<RetrofitQueue> tapeQueueProvider,
            Provider<RetrofitQueue> sqliteQueueProvider, Provider<Analytics> analyticsProvider) {
        this.tapeQueueProvider = tapeQueueProvider;
        this.sqliteQueueProvider = sqliteQueueProvider;
        this.analyticsProvider = analyticsProvider;
    }

    /**
     * Keeps no state between calls; each call fetches fresh values from the three providers in
     * declaration order.
     */
    @Override
    public RetrofitQueue get() {
        return provideMaybeSqliteTasksQueue(tapeQueueProvider.get(), sqliteQueueProvider.get(),
                analyticsProvider.get());
    }

    public static TasksQueueModule_ProvideMaybeSqliteTasksQueueFactory create(Provider<RetrofitQueue> tapeQueueProvider,
            Provider<RetrofitQueue> sqliteQueueProvider, Provider<Analytics> analyticsProvider) {
        return new TasksQueueModule_ProvideMaybeSqliteTasksQueueFactory(tapeQueueProvider,
                sqliteQueueProvider, analyticsProvider);
    }

    /**
     * Throws a NullPointerException if the module returns null.
     */
    public static RetrofitQueue provideMaybeSqliteTasksQueue(RetrofitQueue tapeQueue,
            RetrofitQueue sqliteQueue, Analytics analytics) {
        return Preconditions.checkNotNullFromProvides(TasksQueueModule.provideMaybeSqliteTasksQueue(tapeQueue,
                sqliteQueue, analytics));
    }
}
