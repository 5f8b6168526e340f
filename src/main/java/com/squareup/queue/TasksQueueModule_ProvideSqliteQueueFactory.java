/*
 * Supplies a RetrofitQueue by passing a directory and a QueueCache of RetrofitQueue to
 * TasksQueueModule.provideSqliteQueue and rejecting a null result.
 */
package com.squareup.queue;

import com.squareup.queue.retrofit.QueueCache;
import com.squareup.queue.retrofit.RetrofitQueue;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.io.File;

import javax.inject.Provider;

public final class TasksQueueModule_ProvideSqliteQueueFactory
        implements Factory<RetrofitQueue> {
    private final Provider<File> directoryProvider;

    /**
     * Yields a QueueCache of RetrofitQueue, not a queue; the module method receives it together
     * with the directory and returns the queue.
     */
    private final Provider<QueueCache<RetrofitQueue>> sqliteQueueProvider;

    public TasksQueueModule_ProvideSqliteQueueFactory(Provider<File> directoryProvider,
            Provider<QueueCache<RetrofitQueue>> sqliteQueueProvider) {
        this.directoryProvider = directoryProvider;
        this.sqliteQueueProvider = sqliteQueueProvider;
    }

    /**
     * Resolves the directory provider and then the cache provider on every call; no result is kept
     * between calls.
     */
    @Override
    public RetrofitQueue get() {
        return provideSqliteQueue(directoryProvider.get(), sqliteQueueProvider.get());
    }

    public static TasksQueueModule_ProvideSqliteQueueFactory create(Provider<File> directoryProvider,
            Provider<QueueCache<RetrofitQueue>> sqliteQueueProvider) {
        return new TasksQueueModule_ProvideSqliteQueueFactory(directoryProvider, sqliteQueueProvider);
    }

    public static RetrofitQueue provideSqliteQueue(File directory,
            QueueCache<RetrofitQueue> sqliteQueue) {
        // checkNotNullFromProvides throws a NullPointerException if the module returns null.
        return Preconditions.checkNotNullFromProvides(TasksQueueModule.provideSqliteQueue(directory, sqliteQueue));
    }
}
