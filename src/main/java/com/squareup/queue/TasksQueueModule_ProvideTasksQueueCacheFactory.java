/*
 * Supplies the QueueCache of RetrofitQueue that TasksQueueModule.provideTasksQueueCache builds
 * from a RedundantRetrofitQueueFactory and a ThreadEnforcer. Like the SQLite cache factory, it is
 * marked for the SingleIn scope. get stores nothing itself, so sharing one cache within that scope
 * is handled outside this class. The module result is checked for null before it is returned.
 */
package com.squareup.queue;

import com.squareup.queue.redundant.RedundantRetrofitQueueFactory;
import com.squareup.queue.retrofit.QueueCache;
import com.squareup.queue.retrofit.RetrofitQueue;
import com.squareup.thread.enforcer.ThreadEnforcer;

import dagger.internal.Factory;
import dagger.internal.ScopeMetadata;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@ScopeMetadata("com.squareup.dagger.SingleIn")
public final class TasksQueueModule_ProvideTasksQueueCacheFactory
        implements Factory<QueueCache<RetrofitQueue>> {
    /**
     * Provides the same type that provideLoggedInTasksQueueFactory returns.
     */
    private final Provider<RedundantRetrofitQueueFactory> tasksQueueFactoryProvider;

    private final Provider<ThreadEnforcer> threadEnforcerProvider;

    public TasksQueueModule_ProvideTasksQueueCacheFactory(
            Provider<RedundantRetrofitQueueFactory> tasksQueueFactoryProvider,
            Provider<ThreadEnforcer> threadEnforcerProvider) {
        this.tasksQueueFactoryProvider = tasksQueueFactoryProvider;
        this.threadEnforcerProvider = threadEnforcerProvider;
    }

    /**
     * Resolves the queue factory before the thread enforcer, and does so on every call.
     */
    @Override
    public QueueCache<RetrofitQueue> get() {
        return provideTasksQueueCache(tasksQueueFactoryProvider.get(), threadEnforcerProvider.get());
    }

    public static TasksQueueModule_ProvideTasksQueueCacheFactory create(
            Provider<RedundantRetrofitQueueFactory> tasksQueueFactoryProvider,
            Provider<ThreadEnforcer> threadEnforcerProvider) {
        return new TasksQueueModule_ProvideTasksQueueCacheFactory(tasksQueueFactoryProvider,
                threadEnforcerProvider);
    }

    public static QueueCache<RetrofitQueue> provideTasksQueueCache(
            RedundantRetrofitQueueFactory tasksQueueFactory, ThreadEnforcer threadEnforcer) {
        // Throws a NullPointerException if the module returns null.
        return Preconditions.checkNotNullFromProvides(TasksQueueModule.provideTasksQueueCache(tasksQueueFactory,
                threadEnforcer));
    }
}
