/*
 * Supplies the QueueCache of RetrofitQueue that TasksQueueModule.provideSqliteQueueCache builds
 * from a SqliteRetrofitQueueFactory and a ThreadEnforcer. The ScopeMetadata annotation records
 * that this binding belongs to the SingleIn scope. get itself keeps no instance, so sharing one
 * cache within that scope is handled outside this class.
 */
package com.squareup.queue;

import com.squareup.queue.retrofit.QueueCache;
import com.squareup.queue.retrofit.RetrofitQueue;
import com.squareup.queue.sqlite.SqliteRetrofitQueueFactory;
import com.squareup.thread.enforcer.ThreadEnforcer;

import dagger.internal.Factory;
import dagger.internal.ScopeMetadata;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@ScopeMetadata("com.squareup.dagger.SingleIn")
public final class TasksQueueModule_ProvideSqliteQueueCacheFactory
        implements Factory<QueueCache<RetrofitQueue>> {
    private final Provider<SqliteRetrofitQueueFactory> sqliteQueueFactoryProvider;

    private final Provider<ThreadEnforcer> threadEnforcerProvider;

    public TasksQueueModule_ProvideSqliteQueueCacheFactory(
            Provider<SqliteRetrofitQueueFactory> sqliteQueueFactoryProvider,
            Provider<ThreadEnforcer> threadEnforcerProvider) {
        this.sqliteQueueFactoryProvider = sqliteQueueFactoryProvider;
        this.threadEnforcerProvider = threadEnforcerProvider;
    }

    /**
     * Called on its own, without the scoping applied outside, every call would resolve both
     * providers and build a separate cache.
     */
    @Override
    public QueueCache<RetrofitQueue> get() {
        return provideSqliteQueueCache(sqliteQueueFactoryProvider.get(),
                threadEnforcerProvider.get());
    }

    public static TasksQueueModule_ProvideSqliteQueueCacheFactory create(
            Provider<SqliteRetrofitQueueFactory> sqliteQueueFactoryProvider,
            Provider<ThreadEnforcer> threadEnforcerProvider) {
        return new TasksQueueModule_ProvideSqliteQueueCacheFactory(sqliteQueueFactoryProvider,
                threadEnforcerProvider);
    }

    public static QueueCache<RetrofitQueue> provideSqliteQueueCache(
            SqliteRetrofitQueueFactory sqliteQueueFactory, ThreadEnforcer threadEnforcer) {
        // A null from the module is rejected with a NullPointerException.
        return Preconditions.checkNotNullFromProvides(TasksQueueModule.provideSqliteQueueCache(sqliteQueueFactory,
                threadEnforcer));
    }
}
